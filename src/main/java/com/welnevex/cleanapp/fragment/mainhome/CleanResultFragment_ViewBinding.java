/*
 * Connects CleanResultFragment's four @BindView fields to views found in the inflated layout, and
 * later clears them. The constructor fails if a required view is missing or has the wrong type.
 * unbind sets each field to null, so code that checks a field for null can tell the views are
 * gone.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class CleanResultFragment_ViewBinding implements Unbinder {
  private CleanResultFragment target;

  public CleanResultFragment_ViewBinding(CleanResultFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resultContent = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'resultContent'", TextView.class);
    target.btnResultNext = Utils.findRequiredViewAsType(source, R.id.btn_result_next, "field 'btnResultNext'", Button.class);
    target.resultNextData = Utils.findRequiredViewAsType(source, R.id.result_next_data, "field 'resultNextData'", TextView.class);
  }

  @Override
  public void unbind() {
    CleanResultFragment target = this.target;
    // A second unbind finds target already null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.resultContent = null;
    target.btnResultNext = null;
    target.resultNextData = null;
  }
}
