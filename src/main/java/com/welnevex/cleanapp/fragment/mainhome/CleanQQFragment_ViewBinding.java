/*
 * Connects CleanQQFragment's view fields to the views in its layout and clears them again. The
 * constructor looks up 18 views by id in source, each through Utils.findRequiredViewAsType, which
 * fails when a view is missing or has another type, so the layout must contain every id listed.
 * unbind may be called only once. It drops the fragment reference and sets each bound field to
 * null.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class CleanQQFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; null means the bindings are already gone.
   */
  private CleanQQFragment target;

  public CleanQQFragment_ViewBinding(CleanQQFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when a lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCleanSize = Utils.findRequiredViewAsType(source, R.id.txt_cleanapp_size, "field 'txtCleanSize'", TextView.class);
    target.txtMainCleanSize = Utils.findRequiredViewAsType(source, R.id.main_clean_size, "field 'txtMainCleanSize'", TextView.class);
    target.txtMainSizeStyle = Utils.findRequiredViewAsType(source, R.id.txt_cleanapp_sizestyle, "field 'txtMainSizeStyle'", TextView.class);
    target.pMainClean = Utils.findRequiredViewAsType(source, R.id.progress_main_clean, "field 'pMainClean'", ProgressBar.class);
    target.pCleanItem1 = Utils.findRequiredViewAsType(source, R.id.progress_clean_item1, "field 'pCleanItem1'", ProgressBar.class);
    target.pCleanItem2 = Utils.findRequiredViewAsType(source, R.id.progress_clean_item2, "field 'pCleanItem2'", ProgressBar.class);
    target.pCleanItem3 = Utils.findRequiredViewAsType(source, R.id.progress_clean_item3, "field 'pCleanItem3'", ProgressBar.class);
    target.pCleanItem4 = Utils.findRequiredViewAsType(source, R.id.progress_clean_item4, "field 'pCleanItem4'", ProgressBar.class);
    target.pCleanItem5 = Utils.findRequiredViewAsType(source, R.id.progress_clean_item5, "field 'pCleanItem5'", ProgressBar.class);
    target.pCleanItem6 = Utils.findRequiredViewAsType(source, R.id.progress_clean_item6, "field 'pCleanItem6'", ProgressBar.class);
    target.txtCleanItem1 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item1, "field 'txtCleanItem1'", TextView.class);
    target.txtCleanItem2 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item2, "field 'txtCleanItem2'", TextView.class);
    target.txtCleanItem3 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item3, "field 'txtCleanItem3'", TextView.class);
    target.txtCleanItem4 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item4, "field 'txtCleanItem4'", TextView.class);
    target.txtCleanItem5 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item5, "field 'txtCleanItem5'", TextView.class);
    target.txtCleanItem6 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item6, "field 'txtCleanItem6'", TextView.class);
    target.btnStartClean = Utils.findRequiredViewAsType(source, R.id.btn_start_clean, "field 'btnStartClean'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before it is cleared, so a second call finds null and throws
    // instead of clearing the fields twice.
    CleanQQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's MyHandler sees txtMainCleanSize as null and ignores
    // messages that arrive later.
    target.toolbar = null;
    target.txtCleanSize = null;
    target.txtMainCleanSize = null;
    target.txtMainSizeStyle = null;
    target.pMainClean = null;
    target.pCleanItem1 = null;
    target.pCleanItem2 = null;
    target.pCleanItem3 = null;
    target.pCleanItem4 = null;
    target.pCleanItem5 = null;
    target.pCleanItem6 = null;
    target.txtCleanItem1 = null;
    target.txtCleanItem2 = null;
    target.txtCleanItem3 = null;
    target.txtCleanItem4 = null;
    target.txtCleanItem5 = null;
    target.txtCleanItem6 = null;
    target.btnStartClean = null;
  }
}
