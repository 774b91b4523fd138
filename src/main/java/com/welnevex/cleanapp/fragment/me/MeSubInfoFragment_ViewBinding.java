/*
 * Binds MeSubInfoFragment's toolbar, content field, phone field and submit button by id when
 * constructed. Unbind throws if called twice; otherwise it drops the target and nulls those four
 * fields.
 */
package com.welnevex.cleanapp.fragment.me;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class MeSubInfoFragment_ViewBinding implements Unbinder {
  private MeSubInfoFragment target;

  public MeSubInfoFragment_ViewBinding(MeSubInfoFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The two inputs are bound as TextView, which is all the fragment needs to read their text; an
    // EditText in the layout also satisfies this type.
    target.meSubContent = Utils.findRequiredViewAsType(source, R.id.me_sub_content, "field 'meSubContent'", TextView.class);
    target.meSubPhone = Utils.findRequiredViewAsType(source, R.id.me_sub_phone, "field 'meSubPhone'", TextView.class);
    target.btnMeSubinfo = Utils.findRequiredViewAsType(source, R.id.btn_me_subinfo, "field 'btnMeSubinfo'", Button.class);
  }

  @Override
  public void unbind() {
    MeSubInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.meSubContent = null;
    target.meSubPhone = null;
    target.btnMeSubinfo = null;
  }
}
