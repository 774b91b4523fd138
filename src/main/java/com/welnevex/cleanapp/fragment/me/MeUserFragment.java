/*
 * Shows a web page whose title and address come from the fragment arguments, as MeFragment sets
 * them for its privacy and agreement items. Everything is wired in initData: the toolbar title and
 * back button, the page load, and a client that keeps followed links in this WebView. It inflates
 * the same layout as MeDescFragment, and its MeHomeView callbacks are empty.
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

public class MeUserFragment extends BaseFragment<MeHomePresenter> implements MeHomeView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.me_desc_webview)
    WebView webView;
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public MeHomePresenter createPresenter() {
        return new MeHomePresenter(new MeHomeModel(), this);
    }

    @Override
    public void initData() {
        // getArguments must be non-null here; MeFragment always supplies a bundle with INTENT_KEY1
        // as the title and INTENT_KEY2 as the address.
        String title = getArguments().getString("INTENT_KEY1");
        String url = getArguments().getString("INTENT_KEY2");
        // The toolbar listener is set here rather than in initView, which is left empty.
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeUserFragment.this.finish();
            }
        });
        webView.loadUrl(url);
        // keep navigation inside this WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link marks the navigation as handled by this
                // view.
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

    @Override
    public int getViewId() {
        return R.layout.fragment_me_desc;
    }

}
