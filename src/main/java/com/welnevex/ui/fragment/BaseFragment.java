/*
 * A base fragment that ties inflation, Butter Knife binding, presenter creation and EventBus
 * registration to the view's lifecycle. Subclasses supply the layout id, the presenter factory and
 * the init hooks. onViewCreated calls createPresenter, then initView, then initData, so both hooks
 * can use the bound views and the presenter. onDestroyView undoes the binding and any
 * registration.
 */
package com.welnevex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnevex.ui.mvp.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates getViewId(), binds its Butter Knife fields, creates the presenter, then calls
 * initView and initData.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    private P presenter;
    private Unbinder unbinder;

    public abstract int getViewId();

    public abstract P createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields; that method calls
        // it without a null check.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made each time the view is created, so recreating the view replaces
        // it.
        presenter = createPresenter();
        initView(savedInstanceState);
        initData();
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Registers this fragment's @Subscribe methods until its view goes.
     */
    public void setSupportEventBus() {
        // The isRegistered check makes repeated calls harmless, since EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Closes the activity that shows this fragment.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
