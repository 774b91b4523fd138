/*
 * Wires MeAboutFragment's toolbar field to the view with id toolbar when constructed, and clears
 * it on unbind.
 */
package com.welnevex.cleanapp.fragment.me;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class MeAboutFragment_ViewBinding implements Unbinder {
  private MeAboutFragment target;

  public MeAboutFragment_ViewBinding(MeAboutFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MeAboutFragment target = this.target;
    // A second unbind throws, since the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
