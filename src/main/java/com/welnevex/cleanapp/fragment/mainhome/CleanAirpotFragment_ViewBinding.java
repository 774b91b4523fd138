/*
 * Binds the fragment's rocket, cloud and launcher fields to views found by id in the given root
 * view; unbind clears those fields again.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class CleanAirpotFragment_ViewBinding implements Unbinder {
  private CleanAirpotFragment target;

  public CleanAirpotFragment_ViewBinding(CleanAirpotFragment target, View source) {
    this.target = target;

    // findRequiredView fails when an id is absent, so the layout must hold all three views.
    target.rocket = Utils.findRequiredView(source, R.id.rocket, "field 'rocket'");
    target.cloud = Utils.findRequiredView(source, R.id.cloud, "field 'cloud'");
    target.launcher = Utils.findRequiredView(source, R.id.launcher, "field 'launcher'");
  }

  @Override
  public void unbind() {
    CleanAirpotFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rocket = null;
    target.cloud = null;
    target.launcher = null;
  }
}
