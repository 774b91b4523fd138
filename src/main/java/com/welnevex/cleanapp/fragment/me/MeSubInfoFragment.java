/*
 * Collects feedback text and a contact phone, checks them, and submits them through
 * MeHomePresenter.feedback. The submit button routes to this fragment's onClick. When the
 * presenter reports success it calls onSubstoreData, which closes the screen. A failed request
 * only shows an error toast and leaves the form filled.
 */
package com.welnevex.cleanapp.fragment.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevex.cleanapp.bean.ResultGoodBean;
import com.welnevex.cleanapp.bean.ResultMeUserData;
import com.welnevex.cleanapp.bean.me.ResultBalanceData;
import com.welnevex.cleanapp.bean.me.ResultHelpData;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.ui.fragment.BaseFragment;
import com.strong.speed.clean.R;

import java.util.List;

public class MeSubInfoFragment extends BaseFragment<MeHomePresenter> implements MeHomeView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.me_sub_content)
    TextView meSubContent;
    @BindView(R.id.me_sub_phone)
    TextView meSubPhone;
    @BindView(R.id.btn_me_subinfo)
    Button btnMeSubinfo;

    public void initView(Bundle savedInstanceState) {
        // Registering this fragment as the listener makes onClick handle the submit button, while
        // the toolbar uses its own listener.
        btnMeSubinfo.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeSubInfoFragment.this.finish();
            }
        });
    }

    @Override
    public MeHomePresenter createPresenter() {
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
        //提交反馈
        if (TextUtils.isEmpty(meSubContent.getText().toString())) {
            ToastUtil.error("请输入反馈内容");
            return;
        }
        if (TextUtils.isEmpty(meSubPhone.getText().toString())) {
            ToastUtil.error("请输入联系方式");
            return;
        }
        // Only the length is checked, so any 11 characters pass, digits or not.
        if (meSubPhone.getText().toString().length() != 11) {
            ToastUtil.error("手机号错误");
            return;
        }
        if (meSubContent.getText().toString().length() > 200) {
            ToastUtil.error("反馈内容已超过字数限制");
            return;
        }
        getPresenter().feedback(meSubContent.getText().toString(), meSubPhone.getText().toString());
    }


    @Override
    public void onSubstoreData() {
        this.finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_me_subinfo;
    }
}
