/*
 * Home screen that shows external storage use as text and as a wave animation, and opens the
 * cleaning screens from its buttons after asking for storage read and write permissions. initData
 * posts a delayed task that reads free and total space, writes the text and starts a two-phase
 * Timer animation that shares proNumber and timer across its runs. The generated binding sends
 * each button click to onClick, which builds a permission request; on grant the clicked view's id
 * selects the fragment to launch. MainPresent is created in createPresenter, and the presenter
 * callbacks are empty here.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevex.cleanapp.bean.Event;
import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.cleanapp.utils.manage.UnitConversion;
import com.welnevex.cleanapp.view.WaveProgressView;
import com.welnevex.ui.activity.BaseFragmentActivity;
import com.welnevex.ui.fragment.BaseFragment;
import com.hzf.permission.HZFPermission;
import com.hzf.permission.callback.PermissionCallBack;
import com.strong.speed.clean.R;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 清理首页
 */
public class MainHomeFragment extends BaseFragment<MainPresent> implements MainView {
    /**
     * Replaced with a new request object on every click.
     */
    HZFPermission hzfPermissionUtil;
    @BindView(R.id.waveProgressView)
    WaveProgressView waveProgressView;
    @BindView(R.id.main_clean_size)
    TextView mainCleanSize;
    private Activity activity;
    /**
     * Progress value drawn on the wave, shared by both animation phases: it counts up in the first
     * run and down from 100 in the second, and is reset to 0 when a run ends.
     */
    private int proNumber = 0;
    /**
     * Holds the Timer of the running phase; the rising phase's own task replaces it when it starts
     * the falling phase.
     */
    private Timer timer;
    //可用空间
    private long freeSpace;
    //总空间
    private long totalSpace;
    //已用
    private long usedSpace;

    @Override
    public void initData() {
        setSupportEventBus();
        // The Handler is tied to the looper of the thread that calls initData, and reading storage
        // waits 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spaceMessageInit();
            }
        }, 100);
    }


    private void spaceMessageInit() {
        File sdPath = new File(Environment.getExternalStorageDirectory().toString());
        freeSpace = sdPath.getFreeSpace();
        UnitConversion.getGB(freeSpace);
        totalSpace = sdPath.getTotalSpace();
        float totalGB = UnitConversion.getGB(totalSpace);
        // Used space is derived as total minus free, so both values come from the same File
        // object.
        usedSpace = totalSpace - freeSpace;
        float usedGB = UnitConversion.getGB(usedSpace);
        mainCleanSize.setText("已用：" + usedGB + "GB   总共：" + totalGB + "GB");

        // The ratio is scaled by 1000, rounded, divided by 10 and cast to int, which keeps whole
        // percent. Example: used 38.5 GB of 64 GB gives 0.6016, 601.6 rounds to 602, 60.2, then
        // 60. With total space 0 the float division yields NaN, Math.round gives 0 and the target
        // is 0. The first phase starts after 1000 ms and aims at 100.
        initProgressAnim(100, 1000, (int) (Math.round(((float) usedSpace / totalSpace) * 1000) / 10f));
    }

    // 先从 0 涨到 proIndex，再从 100 回落到 targetNumber
    private void initProgressAnim(final int proIndex, int delay, final int targetNumber) {
        // scheduleAtFixedRate runs the task on the Timer's own background thread every 10 ms after
        // the given delay.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The recursive call passes the target as both proIndex and targetNumber, so equal
                // values mark the falling phase and unequal values the rising one.
                if (proIndex == targetNumber) {
                    proNumber--;
                } else {
                    proNumber++;
                }
                // The bound value is drawn too, so the wave settles at it. The run cancels its own
                // timer before the rising run replaces the field with a new Timer and restarts
                // from 100.
                waveProgressView.setProgress(proNumber);
                // Example with target 60: the first run draws 1 to 100 in about one second, sets
                // proNumber to 100 and schedules a second run after 600 ms that draws 99 down to
                // 60 and stops.
                if (proNumber == proIndex) {
                    timer.cancel();
                    // After the falling phase proNumber stays 0 while the view keeps the last
                    // value it was given.
                    proNumber = 0;
                    if (proIndex != targetNumber) {
                        proNumber = 100;
                        // The pause before falling grows with the target, 10 ms per percent.
                        initProgressAnim(targetNumber, (targetNumber * 10), targetNumber);
                    }
                }
            }
        }, delay, 10);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onResultAdData(ResultIndexData resultIndexData) {

    }

    @Override
    public MainPresent createPresenter() {
        // The presenter gets a fresh model and this fragment as its view.
        return new MainPresent(new MainModel(), this);
    }

    @Override
    public void setHotList(long sum, List<ResultIndexData.BenefitData> benefit) {
    }

    @Override
    public int getViewId() {
        // Layout inflated for this fragment; it must contain every id used by the generated
        // binding.
        return R.layout.fragment_main;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.btn_start_addclean, R.id.btn_app_clean, R.id.btn_mainclean_file,
            R.id.btn_mainclean_manager, R.id.btn_mainclean_phone, R.id.btn_mainclean_qq,
            R.id.btn_mainclean_wechat})
    public void onClick(final View view) {
        // The clicked view is final so the permission callback, which runs later, can still read
        // its id.
        hzfPermissionUtil = new HZFPermission.Builder(this)
                .ifGoToSetting(true)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setPermissionCallBack(new PermissionCallBack() {
                    @Override
                    public void permissionCallBack(boolean result) {
                        if (result) {
                            // Both btn_start_addclean and btn_mainclean_phone open
                            // CleanAirpotFragment; btn_mainclean_wechat opens CleanWechatFragment
                            // and the other buttons open their own screens, each with an empty
                            // Bundle.
                            switch (view.getId()) {
                                case R.id.btn_start_addclean:
                                    Bundle bundle = new Bundle();
                                    BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanAirpotFragment.class, bundle);
                                    break;
                                case R.id.btn_app_clean:
                                    Bundle bundle1 = new Bundle();
                                    BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanAppFragment.class, bundle1);
                                    break;
                                case R.id.btn_mainclean_phone:
                                    Bundle bundle2 = new Bundle();
                                    BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanAirpotFragment.class, bundle2);
                                    break;
                                case R.id.btn_mainclean_wechat:
                                    Bundle bundle3 = new Bundle();
                                    BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanWechatFragment.class, bundle3);
                                    break;
                                case R.id.btn_mainclean_qq:
                                    Bundle bundle4 = new Bundle();
                                    BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanQQFragment.class, bundle4);
                                    break;
                                case R.id.btn_mainclean_file:
                                    Bundle bundle5 = new Bundle();
                                    BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanFileFragment.class, bundle5);
                                    break;
                                case R.id.btn_mainclean_manager:
                                    Bundle bundle6 = new Bundle();
                                    BaseFragmentActivity.createFragmentNewTask(getActivity(), CleanManagerFragment.class, bundle6);
                                    break;

                            }

                        } else {
                            // Reached when the permission result is false, and no screen opens.
                            ToastUtil.error("已拒绝该权限");
                        }
                    }
                }).build();
        // The callback above runs only after this request has been made.
        hzfPermissionUtil.request();
    }

    /**
     * Receives MainCleanCache events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.MainCleanCache event) {
    }

}
