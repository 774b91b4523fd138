/*
 * Plays a three-part launch animation and then counts it as a finished clean. initData calls
 * launcherTheRocket, which waits half a second and then starts the rocket, cloud and launcher
 * animations together. Each animation has its own VisibilityAnimationListener, which shows its
 * view when the animation starts and hides it when it ends. Only the listener tagged 3, on the
 * launcher, acts at the end: it raises the saved clean count, opens CleanResultFragment with a
 * size of "0" and closes this screen. The presenter and MainView callbacks are left empty.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Member;
import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.ui.activity.BaseFragmentActivity;
import com.welnevex.ui.fragment.BaseFragment;
import com.strong.speed.clean.R;

import java.util.List;

public class CleanAirpotFragment extends BaseFragment<MainPresent> implements MainView, View.OnClickListener {

    @BindView(R.id.rocket)
    View rocket;
    @BindView(R.id.cloud)
    View cloud;
    @BindView(R.id.launcher)
    View launcher;

    public CleanAirpotFragment() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
        launcherTheRocket();
    }
/**
 * An inner class, not a static one, so onAnimationEnd can reach requireContext and finish on the
 * enclosing fragment. tmpIndex tells the three listeners apart.
 */
public class VisibilityAnimationListener implements Animation.AnimationListener {

    private View mVisibilityView;
    private int tmpIndex = 0;

    public VisibilityAnimationListener(View visibilityView, int tempIndex) {
        this.mVisibilityView = visibilityView;
        this.tmpIndex = tempIndex;
    }

    public void setVisibilityView(View mVisibilityView) {
        this.mVisibilityView = mVisibilityView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (mVisibilityView != null)
            mVisibilityView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mVisibilityView != null)
            mVisibilityView.setVisibility(View.GONE);
        // Completion follows the launcher animation only; the rocket and cloud animations never
        // trigger it when they end.
        if (tmpIndex == 3) {//最后一个
            Member member = AppUtils.getMember();
            // With no saved member a fresh one starts at 0, so the first clean stores 1.
            if (member == null) {
                member = new Member();
            }
            member.cleanNumber = member.cleanNumber + 1;
            AppUtils.saveMember(member);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_KEY1", "0");
            // The result screen is opened before finish; "0" goes under the INTENT_KEY1 key, where
            // CleanAppFragment puts its scanned size text.
            BaseFragmentActivity.createFragmentNewTask(requireContext(), CleanResultFragment.class, bundle);
            finish();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
    private void   launcherTheRocket(){
        // Handler() binds to the calling thread's looper, so all three animations start together
        // in one run on that thread, 500 ms after initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation translateAnimation = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.rocket);
                translateAnimation.setAnimationListener(new VisibilityAnimationListener(rocket,1));
                rocket.startAnimation(translateAnimation);
                Animation translateAnimation1 = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.cloud);
                translateAnimation1.setAnimationListener(new VisibilityAnimationListener(cloud,2));
                cloud.startAnimation(translateAnimation1);
                Animation translateAnimation2 = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.launcher);
                translateAnimation2.setAnimationListener(new VisibilityAnimationListener(launcher,3));
                launcher.startAnimation(translateAnimation2);
            }
        },500);

    }
    @Override
    public void setHotList(long addId, List<ResultIndexData.BenefitData> list) {

    }

    @Override
    public void onResultAdData(ResultIndexData data) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public MainPresent createPresenter() {
        return new MainPresent(new MainModel(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_clean_airpot;
    }
}
