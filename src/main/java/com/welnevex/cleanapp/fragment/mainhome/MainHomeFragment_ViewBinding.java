/*
 * Binds the wave view and the storage text of MainHomeFragment and connects seven buttons to its
 * single onClick method. Each button gets a DebouncingOnClickListener that forwards the clicked
 * view, so onClick can switch on its id. The buttons are kept in fields only so unbind can detach
 * their listeners, and unbind, like the constructor, touches the fragment through the target
 * field.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevex.cleanapp.view.WaveProgressView;
import com.strong.speed.clean.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  /**
   * Each of these seven fields holds one bound button until unbind detaches it.
   */
  private View view2131230780;

  private View view2131230767;

  private View view2131230770;

  private View view2131230772;

  private View view2131230771;

  private View view2131230768;

  private View view2131230769;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    target.waveProgressView = Utils.findRequiredViewAsType(source, R.id.waveProgressView, "field 'waveProgressView'", WaveProgressView.class);
    target.mainCleanSize = Utils.findRequiredViewAsType(source, R.id.main_clean_size, "field 'mainCleanSize'", TextView.class);
    // One local is reused for every button lookup before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_addclean, "method 'onClick'");
    view2131230780 = view;
    // The debouncing base class filters rapid repeat clicks and then calls doClick, which passes
    // the view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_app_clean, "method 'onClick'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mainclean_phone, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mainclean_wechat, "method 'onClick'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mainclean_qq, "method 'onClick'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mainclean_file, "method 'onClick'");
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mainclean_manager, "method 'onClick'");
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // Calling unbind a second time throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveProgressView = null;
    target.mainCleanSize = null;

    // Listeners are removed so the buttons stop holding the anonymous classes that capture the
    // fragment.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
  }
}
