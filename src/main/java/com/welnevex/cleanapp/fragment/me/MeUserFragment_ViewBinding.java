/*
 * Sets a MeUserFragment's toolbar and WebView fields from views of its layout, then clears them on
 * unbind.
 */
package com.welnevex.cleanapp.fragment.me;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class MeUserFragment_ViewBinding implements Unbinder {
  private MeUserFragment target;

  public MeUserFragment_ViewBinding(MeUserFragment target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view found has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.me_desc_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MeUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target now null, a second unbind throws.
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
