/*
 * Looks up each required view in the source view by id, casts it to the stated widget type and
 * stores it in the matching field of a CleanAppFragment, and unbind clears those same fields
 * again. The constructor does all binding at once, so every listed id must exist in the layout
 * passed as source. unbind may be called only once: it nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class CleanAppFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private CleanAppFragment target;

  @UiThread
  public CleanAppFragment_ViewBinding(CleanAppFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is of another
    // type, and the quoted text names the field in that failure, so a layout missing any of these
    // ids breaks binding at construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCleanSize = Utils.findRequiredViewAsType(source, R.id.txt_cleanapp_size, "field 'txtCleanSize'", TextView.class);
    target.cleanCoverColor = Utils.findRequiredViewAsType(source, R.id.clean_cover_color, "field 'cleanCoverColor'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the fragment's fields can still be cleared
    // below.
    CleanAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so that any later unbind hits the check above instead
    // of clearing twice.
    this.target = null;

    // Dropping every view reference lets the old view tree be released while the fragment object
    // itself lives on.
    target.toolbar = null;
    target.txtCleanSize = null;
    target.cleanCoverColor = null;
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
