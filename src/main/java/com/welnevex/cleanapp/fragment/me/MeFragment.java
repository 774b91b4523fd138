/*
 * Builds the main profile tab: it shows how many optimizations the stored member has run and
 * routes five menu buttons to other screens. Clicks arrive through the bound onClick. It opens the
 * about page, the feedback form, or MeUserFragment with a title and address in its arguments, or
 * it shows a version toast. The presenter is created but never called here, and its view callbacks
 * are empty.
 */
package com.welnevex.cleanapp.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Member;
import com.welnevex.cleanapp.bean.ResultGoodBean;
import com.welnevex.cleanapp.bean.ResultMeUserData;
import com.welnevex.cleanapp.bean.me.ResultBalanceData;
import com.welnevex.cleanapp.bean.me.ResultHelpData;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.ui.activity.BaseFragmentActivity;
import com.welnevex.ui.fragment.BaseFragment;
import com.strong.speed.clean.R;

import java.util.List;

public class MeFragment extends BaseFragment<MeHomePresenter> implements MeHomeView {

    @BindView(R.id.txt_cleanapp_size)
    TextView txtCleanAppSize;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // A missing stored member is replaced by a new Member so the text still renders, using
        // whatever cleanNumber a fresh Member holds.
        Member member = AppUtils.getMember();
        if (member == null) {
            member = new Member();
        }
        txtCleanAppSize.setText("您的手机已持续优化了" + member.cleanNumber + "次");
    }

    @Override
    public MeHomePresenter createPresenter() {
        return new MeHomePresenter(new MeHomeModel(), this);
    }


    @OnClick({R.id.btn_me_item1, R.id.btn_me_item2, R.id.btn_me_item3, R.id.btn_me_item4, R.id.btn_me_item5})
    public void onClick(View view) {
        // Each case matches one id listed in the @OnClick annotation; any other id falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.btn_me_item1:
                Bundle bundle = new Bundle();
                // createFragmentNewTask needs a Context, so requireContext throws if the fragment
                // is detached when the click arrives.
                BaseFragmentActivity.createFragmentNewTask(requireContext(), MeAboutFragment.class, bundle);
                break;
            case R.id.btn_me_item2:
                // Shows a fixed up-to-date message; no version check is made.
                ToastUtil.success("您当前已是最新版本。");
                break;
            case R.id.btn_me_item3:
                Bundle bundle2 = new Bundle();
                BaseFragmentActivity.createFragmentNewTask(requireContext(), MeSubInfoFragment.class, bundle2);
                break;
            case R.id.btn_me_item4:
                Bundle bundle3 = new Bundle();
                // MeUserFragment reads INTENT_KEY1 as its toolbar title and INTENT_KEY2 as the
                // page to load, so both keys must be set.
                bundle3.putString("INTENT_KEY1", "隐私政策");
                bundle3.putString("INTENT_KEY2", "http://app.example/Sclean-Privacy-clause.html");
                BaseFragmentActivity.createFragmentNewTask(requireContext(), MeUserFragment.class, bundle3);
                break;
            case R.id.btn_me_item5:
                Bundle bundle4 = new Bundle();
                bundle4.putString("INTENT_KEY1", "用户协议");
                bundle4.putString("INTENT_KEY2", "http://app.example/Sclean-User-agreement.html");
                BaseFragmentActivity.createFragmentNewTask(requireContext(), MeUserFragment.class, bundle4);
                break;
        }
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
        return R.layout.fragment_me;
    }
}
