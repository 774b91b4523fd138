/*
 * Shows a timed scan of six cache categories and then hands off to a result screen. initView
 * creates the handler, then initData calls loadData. loadData either opens CleanResultFragment
 * straight away, when Cleaner.isSameDate matches the member's stored clean time, or picks six
 * sizes (stored ones, otherwise random), saves them on the member and starts mainRunnable on a new
 * thread. That worker walks the file names from Cleaner.wechatLoadData, adds the sizes into
 * mainSdcardSize and posts messages 1 to 7 to MyHandler, which updates the labels, bars and total.
 * onClick records the clean on the member and opens the result screen.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Event;
import com.welnevex.cleanapp.bean.Member;
import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.cleanapp.utils.manage.Cleaner;
import com.welnevex.cleanapp.utils.manage.FileManager;
import com.welnevex.ui.activity.BaseFragmentActivity;
import com.welnevex.ui.fragment.BaseFragment;
import com.strong.speed.clean.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CleanQQFragment extends BaseFragment<MainPresent> implements MainView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_cleanapp_size)
    TextView txtCleanSize;

    @BindView(R.id.main_clean_size)
    TextView txtMainCleanSize;

    @BindView(R.id.txt_cleanapp_sizestyle)
    TextView txtMainSizeStyle;

    @BindView(R.id.progress_main_clean)
    ProgressBar pMainClean;

    @BindView(R.id.progress_clean_item1)
    ProgressBar pCleanItem1;

    @BindView(R.id.progress_clean_item2)
    ProgressBar pCleanItem2;

    @BindView(R.id.progress_clean_item3)
    ProgressBar pCleanItem3;

    @BindView(R.id.progress_clean_item4)
    ProgressBar pCleanItem4;

    @BindView(R.id.progress_clean_item5)
    ProgressBar pCleanItem5;

    @BindView(R.id.progress_clean_item6)
    ProgressBar pCleanItem6;


    @BindView(R.id.txt_clean_item1)
    TextView txtCleanItem1;

    @BindView(R.id.txt_clean_item2)
    TextView txtCleanItem2;

    @BindView(R.id.txt_clean_item3)
    TextView txtCleanItem3;

    @BindView(R.id.txt_clean_item4)
    TextView txtCleanItem4;

    @BindView(R.id.txt_clean_item5)
    TextView txtCleanItem5;

    @BindView(R.id.txt_clean_item6)
    TextView txtCleanItem6;

    @BindView(R.id.btn_start_clean)
    Button btnStartClean;

    /**
     * Built in initView with the no-argument constructor, so it delivers on the thread that ran
     * initView. loadData does nothing while this is null, so initView must run before initData.
     */
    private Handler mHandler;
    /**
     * Running total that the worker thread adds to as it reaches each category, and that MyHandler
     * reads to show the overall size. It starts at 0, and this class only ever adds to it.
     */
    private long mainSdcardSize;
    /**
     * Sizes for the six categories. nextRandomData fills them before the worker starts, and
     * messages 2 to 7 report them in order.
     */
    private long qqFirstCacheSize = 0;
    private long qqTwoCacheSize = 0;
    private long qqThreeCacheSize = 0;
    private long qqFourCacheSize = 0;
    private long qqFiveCacheSize = 0;
    private long qqSixCacheSize = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        mHandler = new MyHandler();
        btnStartClean.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        setSupportEventBus();
        loadData();
    }

    private void nextRandomData(Member member) {
        // A stored value of 0 means none has been kept yet, so a new one is drawn. Because
        // Math.random() is below 1, the cast result runs from 10,000,000 up to 100,000,000
        // inclusive. A nonzero stored value is reused, so repeated scans show the same figures
        // until onClick sets them back to 0.
        qqFirstCacheSize = member.qqFirstCacheSize == 0 ? (long) (Math.random() * 90000001 + 10000000) : member.qqFirstCacheSize;
        qqTwoCacheSize = member.qqTwoCacheSize == 0 ? (long) (Math.random() * 90000001 + 10000000) : member.qqTwoCacheSize;
        qqThreeCacheSize = member.qqThreeCacheSize == 0 ? (long) (Math.random() * 90000001 + 10000000) : member.qqThreeCacheSize;
        qqFourCacheSize = member.qqFourCacheSize == 0 ? (long) (Math.random() * 90000001 + 10000000) : member.qqFourCacheSize;
        qqFiveCacheSize = member.qqFiveCacheSize == 0 ? (long) (Math.random() * 90000001 + 10000000) : member.qqFiveCacheSize;
        qqSixCacheSize = member.qqSixCacheSize == 0 ? (long) (Math.random() * 90000001 + 10000000) : member.qqSixCacheSize;
    }

    private void saveRandomNumber(Member member) {
        // Copies the current sizes onto the member so that the AppUtils.saveMember call after it
        // stores them; without this, the next visit would draw new numbers.
        member.qqFirstCacheSize = qqFirstCacheSize;
        member.qqTwoCacheSize = qqTwoCacheSize;
        member.qqThreeCacheSize = qqThreeCacheSize;
        member.qqFourCacheSize = qqFourCacheSize;
        member.qqFiveCacheSize = qqFiveCacheSize;
        member.qqSixCacheSize = qqSixCacheSize;
    }

    public void loadData() {
        // Guards against a call before initView, since the worker posts every update through
        // mHandler.
        if (mHandler == null)
            return;


        mainRunnable = new Runnable() {
            @Override
            public void run() {
                File[] files = Cleaner.wechatLoadData();
                ArrayList<String> fullName = new ArrayList<String>();
                for (File file : files)
                    fullName.add(file.getName());
                // With n names, messages 2 to 6 fire when i reaches n/6, n/5, n/4, n/3 and n/2.
                // The else-if chain lets only one of them fire per index, so when two thresholds
                // coincide the later message never fires. With n = 12 the thresholds are 2, 2, 3,
                // 4, 6: message 2 fires at i = 2, message 3 never fires, 4 fires at 3, 5 at 4 and
                // 6 at 6. With n = 1 only message 2 fires, and with n = 0 the loop is skipped.
                for (int i = 0; i < fullName.size(); i++) {
                    try {
                        if (i == fullName.size() / 6) {
                            // The total is raised before posting, so the handler's formatSizeTxt
                            // call already includes this category.
                            mainSdcardSize = mainSdcardSize + qqFirstCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(2, "" + FileManager.getInstance().formatSize(qqFirstCacheSize)));
                        } else if (i == fullName.size() / 5) {
                            mainSdcardSize = mainSdcardSize + qqTwoCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(3, "" + FileManager.getInstance().formatSize(qqTwoCacheSize)));
                        } else if (i == fullName.size() / 4) {
                            mainSdcardSize = mainSdcardSize + qqThreeCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(4, "" + FileManager.getInstance().formatSize(qqThreeCacheSize)));
                        } else if (i == fullName.size() / 3) {
                            mainSdcardSize = mainSdcardSize + qqFourCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(5, "" + FileManager.getInstance().formatSize(qqFourCacheSize)));
                        } else if (i == fullName.size() / 2) {
                            mainSdcardSize = mainSdcardSize + qqFiveCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(6, "" + FileManager.getInstance().formatSize(qqFiveCacheSize)));
                        }
                        // Each name also posts message 1 with the scanning label, after any
                        // category message for the same index.
                        mHandler.sendMessage(mHandler.obtainMessage(1, "正在扫描：" + fullName.get(i)));
                        // Paces the updates at about 6 ms per name. An interrupt is only printed,
                        // and the loop carries on.
                        Thread.sleep(6);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                // The sixth category is added and message 7 posted after the loop whatever the
                // name count, so the handler's finishing step runs even when no name was scanned.
                mainSdcardSize = mainSdcardSize + qqSixCacheSize;
                mHandler.sendMessage(mHandler.obtainMessage(7, "" + FileManager.getInstance().formatSize(qqSixCacheSize)));
            }
        };

        // A missing member record is replaced by a new Member, which one of the branches below
        // saves.
        Member member = AppUtils.getMember();
        if (member == null) {
            member = new Member();
        }
        // qqCalendar is 0 until the first clean. If Cleaner.isSameDate matches now against the
        // stored clean time, the scan is skipped and the result screen opens directly.
        if (member.qqCalendar != 0) {
            if (Cleaner.isSameDate(Calendar.getInstance().getTimeInMillis() + "", member.qqCalendar + "")) {
                Bundle bundle = new Bundle();
                // CleanResultFragment receives the same INTENT_KEY1 value here as it does from
                // onClick.
                bundle.putString("INTENT_KEY1", "2");
                BaseFragmentActivity.createFragmentNewTask(requireContext(), CleanResultFragment.class, bundle);
                finish();

            } else {
                //生成随机数
                nextRandomData(member);
                //保存随机数
                saveRandomNumber(member);
                AppUtils.saveMember(member);
                new Thread(mainRunnable).start();
            }
        } else {
            //生成随机数
            nextRandomData(member);
            //保存随机数
            saveRandomNumber(member);
            AppUtils.saveMember(member);
            new Thread(mainRunnable).start();
        }
    }

    @Override
    public void onClick(View v) {
        // Refuses to clean while the button label still contains the scanning prefix; handler case
        // 7 replaces that label when the scan ends.
        if (btnStartClean.getText().toString().contains("正在扫描")) {
            ToastUtil.success("正在扫描,请稍等");
            return;
        }
        Member member = AppUtils.getMember();
        if (member == null) {
            member = new Member();
        }
        // Stamping the time makes loadData skip the scan on later visits for as long as
        // Cleaner.isSameDate matches it. Setting the six sizes to 0 makes nextRandomData draw new
        // ones on the next scan.
        member.qqCalendar = Calendar.getInstance().getTimeInMillis();
        member.cleanNumber += 1;
        member.qqFirstCacheSize = 0;
        member.qqTwoCacheSize = 0;
        member.qqThreeCacheSize = 0;
        member.qqFourCacheSize = 0;
        member.qqFiveCacheSize = 0;
        member.qqSixCacheSize = 0;
        AppUtils.saveMember(member);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", "2");
        BaseFragmentActivity.createFragmentNewTask(requireContext(), CleanResultFragment.class, bundle);
        finish();
    }

    private Runnable mainRunnable;

    @Override
    public MainPresent createPresenter() {
        return new MainPresent(new MainModel(), this);
    }


    /**
     * Runs on the handler's thread and applies the worker's messages. Message 1 replaces the
     * status text. Messages 2 to 6 each reveal one category's size and set the main bar to 20, 40,
     * 50, 60 or 80. Message 7 ends at 100.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The view binding's unbind sets the fields to null, so messages that arrive after the
            // view is gone are dropped here.
            if (txtMainCleanSize == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    txtMainCleanSize.setText((String) msg.obj);
                    break;
                case 2:
                    pMainClean.setProgress(20);
                    txtCleanItem1.setVisibility(View.VISIBLE);
                    pCleanItem1.setVisibility(View.GONE);
                    txtCleanItem1.setText((String) msg.obj);
                    // formatSizeTxt is expected to return a number and a unit joined by a comma.
                    // The two parts go to the size and unit labels and reflect the total the
                    // worker has summed so far.
                    String[] size = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(size[0]);
                    txtMainSizeStyle.setText(size[1]);
                    break;
                case 3:
                    pMainClean.setProgress(40);
                    txtCleanItem2.setVisibility(View.VISIBLE);
                    txtCleanItem2.setText((String) msg.obj);
                    pCleanItem2.setVisibility(View.GONE);
                    String[] size2 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(size2[0]);
                    txtMainSizeStyle.setText(size2[1]);
                    break;
                case 4:
                    pMainClean.setProgress(50);
                    txtCleanItem3.setVisibility(View.VISIBLE);
                    txtCleanItem3.setText((String) msg.obj);
                    pCleanItem3.setVisibility(View.GONE);
                    String[] size3 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(size3[0]);
                    txtMainSizeStyle.setText(size3[1]);
                    break;
                case 5:
                    pMainClean.setProgress(60);
                    txtCleanItem4.setVisibility(View.VISIBLE);
                    txtCleanItem4.setText((String) msg.obj);
                    pCleanItem4.setVisibility(View.GONE);
                    String[] size4 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(size4[0]);
                    txtMainSizeStyle.setText(size4[1]);
                    break;
                case 6:
                    pMainClean.setProgress(80);
                    txtCleanItem5.setVisibility(View.VISIBLE);
                    txtCleanItem5.setText((String) msg.obj);
                    pCleanItem5.setVisibility(View.GONE);
                    String[] size5 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(size5[0]);
                    txtMainSizeStyle.setText(size5[1]);
                    break;
                case 7:
                    pMainClean.setProgress(100);
                    txtCleanItem6.setVisibility(View.VISIBLE);
                    txtCleanItem6.setText((String) msg.obj);
                    pCleanItem6.setVisibility(View.GONE);
                    // A category whose message never fired (see the thresholds in loadData) still
                    // shows its bar. It is shown as 0KB, and its size was never added to
                    // mainSdcardSize. Checking items 5 down to 1 covers every category that can be
                    // left this way.
                    if (pCleanItem5.getVisibility() == View.VISIBLE) {
                        txtCleanItem5.setVisibility(View.VISIBLE);
                        txtCleanItem5.setText("0KB");
                        pCleanItem5.setVisibility(View.GONE);
                    }
                    if (pCleanItem4.getVisibility() == View.VISIBLE) {
                        txtCleanItem4.setVisibility(View.VISIBLE);
                        txtCleanItem4.setText("0KB");
                        pCleanItem4.setVisibility(View.GONE);
                    }
                    if (pCleanItem3.getVisibility() == View.VISIBLE) {
                        txtCleanItem3.setVisibility(View.VISIBLE);
                        txtCleanItem3.setText("0KB");
                        pCleanItem3.setVisibility(View.GONE);
                    }
                    if (pCleanItem2.getVisibility() == View.VISIBLE) {
                        txtCleanItem2.setVisibility(View.VISIBLE);
                        txtCleanItem2.setText("0KB");
                        pCleanItem2.setVisibility(View.GONE);
                    }
                    if (pCleanItem1.getVisibility() == View.VISIBLE) {
                        txtCleanItem1.setVisibility(View.VISIBLE);
                        txtCleanItem1.setText("0KB");
                        pCleanItem1.setVisibility(View.GONE);
                    }
                    String[] size6 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(size6[0]);
                    txtMainSizeStyle.setText(size6[1]);
                    txtMainCleanSize.setText("已完成");
                    btnStartClean.setText("一键清理加速");
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(mainRunnable);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_clean_qq;
    }

    /**
     * Left empty; these MainView callbacks from the presenter make no change on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResultAdData(ResultIndexData resultIndexData) {

    }

    /**
     * Receives Event.SearchAppLog on the main thread; the body is empty, so the event has no
     * effect here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SearchAppLog searchAppLog) {
    }

    @Override
    public void setHotList(long adLaunchTime, List<ResultIndexData.BenefitData> benefitDataList) {

    }
}
