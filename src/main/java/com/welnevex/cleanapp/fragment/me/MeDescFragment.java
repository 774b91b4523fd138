/*
 * Displays a fixed web page in a WebView under a toolbar whose navigation button closes the
 * screen. initView wires the back button, and initData starts the page load and then installs a
 * client so links followed from the page load in the same view. The MeHomeView callbacks are
 * empty, so the presenter has no effect on this screen.
 */
package com.welnevex.cleanapp.fragment.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welnevex.cleanapp.bean.ResultGoodBean;
import com.welnevex.cleanapp.bean.ResultMeUserData;
import com.welnevex.cleanapp.bean.me.ResultBalanceData;
import com.welnevex.cleanapp.bean.me.ResultHelpData;
import com.welnevex.ui.fragment.BaseFragment;
import com.strong.speed.clean.R;

import java.util.List;

public class MeDescFragment extends BaseFragment<MeHomePresenter> implements MeHomeView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.me_desc_webview)
    WebView webView;

    public void initView(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeDescFragment.this.finish();
            }
        });
    }

    @Override
    public MeHomePresenter createPresenter() {
        return new MeHomePresenter(new MeHomeModel(), this);
    }

    @Override
    public void initData() {

        // The address is constant, and unlike MeUserFragment this screen reads no arguments.
        webView.loadUrl("http://site.example/");
        // keep navigation inside this WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true tells the WebView the navigation was
                // handled, so no other app is asked to open it.
                view.loadUrl(url);
                return true;
            }
        });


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

    /**
     * MeUserFragment inflates this same layout, so both rely on the me_desc_webview id.
     */
    @Override
    public int getViewId() {
        return R.layout.fragment_me_desc;
    }

}
