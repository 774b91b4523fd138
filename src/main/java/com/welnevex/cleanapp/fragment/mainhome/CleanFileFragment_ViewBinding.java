/*
 * Binds the views of a CleanFileFragment's layout into its fields and routes clicks on
 * btn_un_install to the fragment's onClick through a debouncing listener. unbind clears the fields
 * and detaches that listener, and can run only once: a second call throws IllegalStateException
 * because the target has already been nulled.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class CleanFileFragment_ViewBinding implements Unbinder {
  private CleanFileFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View btnUnInstallView;

  @UiThread
  public CleanFileFragment_ViewBinding(final CleanFileFragment target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same instance is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_un_install, "field 'btnUnInstall' and method 'onClick'");
    target.btnUnInstall = Utils.castView(view, R.id.btn_un_install, "field 'btnUnInstall'", Button.class);
    btnUnInstallView = view;
    // Debounces repeated rapid clicks before forwarding each click to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtCleanappSize = Utils.findRequiredViewAsType(source, R.id.txt_cleanapp_size, "field 'txtCleanappSize'", TextView.class);
    target.txtCleanStyle = Utils.findRequiredViewAsType(source, R.id.txt_cleanapp_sizestyle, "field 'txtCleanStyle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMainCleanSize = Utils.findRequiredViewAsType(source, R.id.main_clean_size, "field 'txtMainCleanSize'", TextView.class);
    target.pMainClean = Utils.findRequiredViewAsType(source, R.id.progress_main_clean, "field 'pMainClean'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanFileFragment target = this.target;
    // A null target means unbind already ran, so the fields and listener are not cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUnInstall = null;
    target.txtCleanappSize = null;
    target.txtCleanStyle = null;
    target.mRecyclerView = null;
    target.toolbar = null;
    target.txtMainCleanSize = null;
    target.pMainClean = null;

    // Detaching the listener ends the button's hold on the fragment captured by that listener.
    btnUnInstallView.setOnClickListener(null);
    btnUnInstallView = null;
  }
}
