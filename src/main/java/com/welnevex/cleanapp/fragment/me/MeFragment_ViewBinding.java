/*
 * Connects MeFragment's layout to its code: it binds the size text field and attaches one click
 * listener to each of the five menu buttons, and every listener forwards to MeFragment.onClick.
 * The button views are kept in fields so unbind can detach the listeners later. Unbind then clears
 * the text field and every stored reference.
 */
package com.welnevex.cleanapp.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Held only so unbind can remove the listener set on this button.
   */
  private View btnMeItem1;

  private View btnMeItem2;

  private View btnMeItem3;

  private View btnMeItem4;

  private View btnMeItem5;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.txtCleanAppSize = Utils.findRequiredViewAsType(source, R.id.txt_cleanapp_size, "field 'txtCleanAppSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_me_item1, "method 'onClick'");
    btnMeItem1 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me_item2, "method 'onClick'");
    btnMeItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me_item3, "method 'onClick'");
    btnMeItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me_item4, "method 'onClick'");
    btnMeItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me_item5, "method 'onClick'");
    btnMeItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCleanAppSize = null;

    // Removing the listeners stops later clicks from reaching a fragment whose view is gone.
    btnMeItem1.setOnClickListener(null);
    btnMeItem1 = null;
    btnMeItem2.setOnClickListener(null);
    btnMeItem2 = null;
    btnMeItem3.setOnClickListener(null);
    btnMeItem3 = null;
    btnMeItem4.setOnClickListener(null);
    btnMeItem4 = null;
    btnMeItem5.setOnClickListener(null);
    btnMeItem5 = null;
  }
}
