/*
 * Shows a static about page: the layout holds a toolbar whose navigation button closes the screen,
 * and nothing else is loaded. MeFragment opens it from its first menu item with an empty bundle.
 * It implements the shared MeHomeView callbacks with empty bodies, so the presenter it creates
 * sends it nothing that changes the screen.
 */
package com.welnevex.cleanapp.fragment.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.welnevex.cleanapp.bean.ResultGoodBean;
import com.welnevex.cleanapp.bean.ResultMeUserData;
import com.welnevex.cleanapp.bean.me.ResultBalanceData;
import com.welnevex.cleanapp.bean.me.ResultHelpData;
import com.welnevex.ui.fragment.BaseFragment;
import com.strong.speed.clean.R;

import java.util.List;

public class MeAboutFragment extends BaseFragment<MeHomePresenter> implements MeHomeView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Runs after the toolbar is bound, and the navigation click calls finish so the back arrow
     * leaves this screen.
     */
    public void initView(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeAboutFragment.this.finish();
            }
        });
    }

    @Override
    public MeHomePresenter createPresenter() {
        // The presenter is built for the shared base class, but this screen never calls it.
        return new MeHomePresenter(new MeHomeModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSuccessData(ResultMeUserData data) {

    }

    @Override
    public void onGetHelperResult(List<ResultHelpData> datas) {
    }

    @Override
    public void onBalanceData(ResultBalanceData data) {

    }


    @Override
    public void onBalanceData(long totalSize, List<ResultGoodBean> data) {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onSubstoreData() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_me_about;
    }

}
