/*
 * Finds the fragment's toolbar, uninstall button and RecyclerView under a root view, stores them
 * in its fields, and routes button clicks to its onClick. unbind reverses this. The lookups fail
 * if those ids are absent, so the layout must already be inflated.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.strong.speed.clean.R;

public class CleanManagerFragment_ViewBinding implements Unbinder {
    private CleanManagerFragment target;

    /**
     * The button is kept so that unbind can detach its click listener.
     */
    private View view2131230782;

    public CleanManagerFragment_ViewBinding(final CleanManagerFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_un_install, "field 'btnUnInstall' and method 'onClick'");
        target.btnUnInstall = Utils.castView(view, R.id.btn_un_install, "field 'btnUnInstall'", Button.class);
        view2131230782 = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CleanManagerFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnUnInstall = null;
        target.mRecyclerView = null;

        view2131230782.setOnClickListener(null);
        view2131230782 = null;
    }
}
