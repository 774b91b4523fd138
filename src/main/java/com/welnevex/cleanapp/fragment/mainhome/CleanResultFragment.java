/*
 * Shows the outcome of one cleaning step and offers the next one. initData reads the step key
 * passed under "INTENT_KEY1" into strIndex. It then picks the headline and button text for that
 * key and shows the stored clean count. onClick later reads the same strIndex to open the next
 * cleaning screen and close this one, so initData must run first. CleanWechatFragment passes key
 * "1" after a WeChat clean.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Member;
import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.ui.activity.BaseFragmentActivity;
import com.welnevex.ui.fragment.BaseFragment;
import com.strong.speed.clean.R;

import java.util.List;

public class CleanResultFragment extends BaseFragment<MainPresent> implements MainView, View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.result_content)
    TextView resultContent;
    @BindView(R.id.btn_result_next)
    Button btnResultNext;
    @BindView(R.id.result_next_data)
    TextView resultNextData;

    /**
     * Starts empty, so a click that comes before initData falls through to the last branch in
     * onClick.
     */
    private String strIndex = "";

    @Override
    public void initView(Bundle savedInstanceState) {

        btnResultNext.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        // Keys "0", "1" and "2" each get fixed texts. Any other value is shown as a label in front
        // of the cleaned-junk text: a key of "X" gives "X垃圾已经清理".
        strIndex = getArguments().getString("INTENT_KEY1");
        if (strIndex.equals("0")) {
            resultContent.setText("手机已加速100%");
            btnResultNext.setText("微信可释放500MB垃圾,立即释放");
        }else if(strIndex.equals("1")){
            resultContent.setText("微信已清理垃圾100%");
            btnResultNext.setText("QQ可释放300MB垃圾,立即释放");
        }else if(strIndex.equals("2")){
            resultContent.setText("已清理QQ100%垃圾");
            btnResultNext.setText("2G大文件有待清理");
        }else {
            resultContent.setText(getArguments().getString("INTENT_KEY1") + "垃圾已经清理");
            btnResultNext.setText("内存已占用98%,立即加速");
        }
        // When no member is stored, a fresh Member supplies the clean count, so the streak line
        // still renders.
        Member member = AppUtils.getMember();
        if (member == null) {
            member = new Member();
        }
        resultNextData.setText("您已连续清理" + member.cleanNumber + "次,打败了全国98%的人!");
    }

    @Override
    public void onClick(View v) {
        // Each key opens the screen its button text advertises: "0" opens WeChat, "1" opens QQ,
        // "2" opens large files, and anything else opens CleanAirpotFragment. finish() then closes
        // this result screen.
        if (strIndex.equals("0")) {
            Bundle bundle = new Bundle();
            BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanWechatFragment.class, bundle);
            finish();
        }else if(strIndex.equals("1")){
            Bundle bundle = new Bundle();
            BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanQQFragment.class, bundle);
            finish();
        }else if(strIndex.equals("2")){
            Bundle bundle = new Bundle();
            BaseFragmentActivity.createFragmentNewTask(requireContext(), CleanFileFragment.class, bundle);
            finish();
        }else {
            Bundle bundle = new Bundle();
            BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanAirpotFragment.class, bundle);
            finish();
        }
    }

    @Override
    public void onResultAdData(ResultIndexData resultIndexData) {

    }

    @Override
    public void setHotList(long num, List<ResultIndexData.BenefitData> listData) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds a presenter from a new MainModel, with this fragment as the MainView. The MainView
     * callbacks here have empty bodies.
     */
    @Override
    public MainPresent createPresenter() {
        return new MainPresent(new MainModel(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_clean_result;
    }

}
