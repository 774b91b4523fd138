/*
 * Binds the sixteen views of the WeChat cleaning screen layout into fields of a
 * CleanWechatFragment and later clears them. The constructor looks up each view by resource id in
 * the inflated source view and casts it to the field's widget type. unbind nulls the same fields,
 * and can run once per binding.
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

public class CleanWechatFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings were already
   * cleared.
   */
  private CleanWechatFragment target;

  /**
   * source must be the root of the inflated layout that contains every id used below; a required
   * view that is absent or of another type makes the lookup throw, so construction fails.
   */
  public CleanWechatFragment_ViewBinding(CleanWechatFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the lookup fails.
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
    target.txtCleanItem1 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item1, "field 'txtCleanItem1'", TextView.class);
    target.txtCleanItem2 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item2, "field 'txtCleanItem2'", TextView.class);
    target.txtCleanItem3 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item3, "field 'txtCleanItem3'", TextView.class);
    target.txtCleanItem4 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item4, "field 'txtCleanItem4'", TextView.class);
    target.txtCleanItem5 = Utils.findRequiredViewAsType(source, R.id.txt_clean_item5, "field 'txtCleanItem5'", TextView.class);
    target.btnStartClean = Utils.findRequiredViewAsType(source, R.id.btn_start_clean, "field 'btnStartClean'", Button.class);
  }

  @Override
  public void unbind() {
    CleanWechatFragment target = this.target;
    // A second unbind on the same binding ends here with an exception instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated call hits the
    // check above.
    this.target = null;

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
    target.txtCleanItem1 = null;
    target.txtCleanItem2 = null;
    target.txtCleanItem3 = null;
    target.txtCleanItem4 = null;
    target.txtCleanItem5 = null;
    target.btnStartClean = null;
  }
}
