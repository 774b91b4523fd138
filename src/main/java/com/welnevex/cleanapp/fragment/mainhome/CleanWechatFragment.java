/*
 * Runs a timed WeChat scan display and records a clean in the stored Member. If the last clean
 * falls on the same date as now, loadData goes straight to the result screen. Otherwise it fills
 * five cache sizes, either stored ones or new random ones, saves them and starts a background
 * thread. That thread walks the names from Cleaner.wechatLoadData, adds each cache size to
 * mainSdcardSize at set points, and posts messages to MyHandler, which updates the five rows and
 * the total. A click saves the clean time and count, then opens CleanResultFragment with key "1".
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

public class CleanWechatFragment extends BaseFragment<MainPresent> implements MainView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_main_clean)
    ProgressBar pMainClean;
    @BindView(R.id.btn_start_clean)
    Button btnStartClean;
    @BindView(R.id.txt_clean_item1)
    TextView txtCleanItem1;
    @BindView(R.id.progress_clean_item1)
    ProgressBar pCleanItem1;
    @BindView(R.id.txt_clean_item2)
    TextView txtCleanItem2;
    @BindView(R.id.progress_clean_item2)
    ProgressBar pCleanItem2;
    @BindView(R.id.txt_clean_item3)
    TextView txtCleanItem3;
    @BindView(R.id.progress_clean_item3)
    ProgressBar pCleanItem3;
    @BindView(R.id.txt_clean_item4)
    TextView txtCleanItem4;
    @BindView(R.id.progress_clean_item4)
    ProgressBar pCleanItem4;
    @BindView(R.id.txt_clean_item5)
    TextView txtCleanItem5;
    @BindView(R.id.progress_clean_item5)
    ProgressBar pCleanItem5;
    @BindView(R.id.txt_cleanapp_size)
    TextView txtCleanSize;
    @BindView(R.id.txt_cleanapp_sizestyle)
    TextView txtMainSizeStyle;
    @BindView(R.id.main_clean_size)
    TextView txtMainCleanSize;

    /**
     * Running total of the cache sizes. The scan thread adds to it, and the handler formats it on
     * each size message.
     */
    private long mainSdcardSize;


    /**
     * Per-row sizes. nextRandomData fills them before the scan thread starts, and after that the
     * thread only reads them.
     */
    private long firstCacheSize = 0;
    private long twoCacheSize = 0;
    private long threeCacheSize = 0;
    private long fourCacheSize = 0;
    private long fiveCacheSize = 0;

    /**
     * Created in initView. loadData returns without scanning while it is still null, so initView
     * must run before initData.
     */
    private Handler mHandler;
    private Runnable mainRunnable;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created during initView, so its messages are handled on that thread even though the scan
        // thread sends them.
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

    /**
     * The body is empty, so SearchAppLog events change nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SearchAppLog event) {
    }

    /**
     * what: 1 = scanned file name, 2..6 = size of cache item 1..5, progress 20%..100%
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages can still arrive after the bound views have been set to null. Checking one
            // bound field drops such messages instead of touching cleared views.
            if (txtMainCleanSize == null) {
                return;
            }
            // Each of cases 2 to 5 reveals one row's size, hides that row's spinner and raises the
            // main bar by 20. It also shows the current total, which FileManager formats as text
            // split at the comma into the size label and the size-style label.
            switch (msg.what) {
                case 1:
                    txtMainCleanSize.setText((String) msg.obj);
                    break;
                case 2:
                    pMainClean.setProgress(20);
                    txtCleanItem1.setVisibility(View.VISIBLE);
                    pCleanItem1.setVisibility(View.GONE);
                    txtCleanItem1.setText((String) msg.obj);
                    String[] stringsSize2 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(stringsSize2[0]);
                    txtMainSizeStyle.setText(stringsSize2[1]);
                    break;
                case 3:
                    pMainClean.setProgress(40);
                    txtCleanItem2.setVisibility(View.VISIBLE);
                    txtCleanItem2.setText((String) msg.obj);
                    pCleanItem2.setVisibility(View.GONE);
                    String[] stringsSize3 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(stringsSize3[0]);
                    txtMainSizeStyle.setText(stringsSize3[1]);
                    break;
                case 4:
                    pMainClean.setProgress(60);
                    txtCleanItem3.setVisibility(View.VISIBLE);
                    txtCleanItem3.setText((String) msg.obj);
                    pCleanItem3.setVisibility(View.GONE);
                    String[] stringsSize4 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(stringsSize4[0]);
                    txtMainSizeStyle.setText(stringsSize4[1]);
                    break;
                case 5:
                    pMainClean.setProgress(80);
                    txtCleanItem4.setVisibility(View.VISIBLE);
                    txtCleanItem4.setText((String) msg.obj);
                    pCleanItem4.setVisibility(View.GONE);
                    String[] stringsSize5 = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(stringsSize5[0]);
                    txtMainSizeStyle.setText(stringsSize5[1]);
                    break;
                // Messages 3 to 5 can be skipped when the file list is short, because several
                // thresholds in the scan loop then coincide. Any row whose spinner is still
                // visible is shown as "0KB". With 3 files, i=0 sends 2 and i=1 sends 4, so rows 2
                // and 4 end at "0KB". With no files, rows 1 to 4 all do.
                case 6:
                    pMainClean.setProgress(100);
                    txtCleanItem5.setVisibility(View.VISIBLE);
                    txtCleanItem5.setText((String) msg.obj);
                    pCleanItem5.setVisibility(View.GONE);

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
                    txtMainCleanSize.setText("已完成");
                    String[] stringsSize = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                    txtCleanSize.setText(stringsSize[0]);
                    txtMainSizeStyle.setText(stringsSize[1]);
                    // This is the only place the handler changes the button text, and onClick
                    // checks that text before it acts.
                    btnStartClean.setText("一键清理加速");
                    break;
            }
        }
    }

    /**
     * Keeps any size already stored in the member and draws a new one only for a zero.
     * Math.random()*90000001+10000000, truncated to long, gives a value from 10,000,000 to
     * 100,000,000. onClick resets the stored sizes to 0, so the same numbers are reused on every
     * scan until the next clean.
     */
    private void nextRandomData(Member member) {
        firstCacheSize = member.firstCacheSize;
        if (firstCacheSize == 0) {
            firstCacheSize = (long) (Math.random() * 90000001 + 10000000);
        }

        twoCacheSize = member.twoCacheSize;
        if (twoCacheSize == 0) {
            twoCacheSize = (long) (Math.random() * 90000001 + 10000000);
        }

        threeCacheSize = member.threeCacheSize;
        if (threeCacheSize == 0) {
            threeCacheSize = (long) (Math.random() * 90000001 + 10000000);
        }

        fourCacheSize = member.fourCacheSize;
        if (fourCacheSize == 0) {
            fourCacheSize = (long) (Math.random() * 90000001 + 10000000);
        }

        fiveCacheSize = member.fiveCacheSize;
        if (fiveCacheSize == 0) {
            fiveCacheSize = (long) (Math.random() * 90000001 + 10000000);
        }
    }

    /**
     * Copies the five sizes back into the member, so that AppUtils.saveMember persists them for
     * the next visit.
     */
    private void saveRandomNumber(Member member) {
        member.firstCacheSize = firstCacheSize;
        member.twoCacheSize = twoCacheSize;
        member.threeCacheSize = threeCacheSize;
        member.fourCacheSize = fourCacheSize;
        member.fiveCacheSize = fiveCacheSize;
    }


    public void loadData() {
        if (mHandler == null) {
            return;
        }

        // Built before the member check but started only in the two scanning branches.
        mainRunnable = new Runnable() {
            @Override
            public void run() {
                File[] temFiles = Cleaner.wechatLoadData();
                ArrayList<String> list = new ArrayList<>();
                for (File tem : temFiles) {
                    list.add(tem.getName());
                }
                // Thresholds are integer fractions of the file count, checked from the smallest
                // fraction to the largest, and the else-if chain allows at most one size per
                // index. With 20 files, i=4 adds size 1, i=5 adds size 2, i=6 adds size 3 and i=10
                // adds size 4.
                for (int i = 0; i < list.size(); i++) {
                    try {
                        if (i == list.size() / 5) {
                            mainSdcardSize = mainSdcardSize + firstCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(2, "" + FileManager.getInstance().formatSize(firstCacheSize)));
                        } else if (i == list.size() / 4) {
                            mainSdcardSize = mainSdcardSize + twoCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(3, "" + FileManager.getInstance().formatSize(twoCacheSize)));
                        } else if (i == list.size() / 3) {
                            mainSdcardSize = mainSdcardSize + threeCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(4, "" + FileManager.getInstance().formatSize(threeCacheSize)));
                        } else if (i == list.size() / 2) {
                            mainSdcardSize = mainSdcardSize + fourCacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(5, "" + FileManager.getInstance().formatSize(fourCacheSize)));
                        }
                        // Every file also posts its name behind the scanning prefix for the status
                        // line.
                        mHandler.sendMessage(mHandler.obtainMessage(1, "正在扫描：" + list.get(i)));
                        // The 6 ms pause per file paces the messages, so the scan takes longer as
                        // the file count grows. An interrupt is caught, and the loop goes on with
                        // the next file.
                        Thread.sleep(6);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The fifth size is added after the loop, so it is counted even when the file list
                // is empty.
                mainSdcardSize = mainSdcardSize + fiveCacheSize;
                mHandler.sendMessage(mHandler.obtainMessage(6, "" + FileManager.getInstance().formatSize(fiveCacheSize)));
            }
        };

        Member member = AppUtils.getMember();
        if (member == null) {
            member = new Member();
        }

        // A zero wechatCalendar means no WeChat clean has been recorded, so the scan runs.
        if (member.wechatCalendar == 0) {
            nextRandomData(member);
            saveRandomNumber(member);
            AppUtils.saveMember(member);
            new Thread(mainRunnable).start();
        } else {
            // Both times are passed to Cleaner.isSameDate as decimal millisecond strings.
            String dayTime = "" + Calendar.getInstance().getTimeInMillis();
            // If Cleaner.isSameDate matches now against the last clean time, the scan is skipped
            // and the WeChat result opens directly.
            if (Cleaner.isSameDate(dayTime, "" + member.wechatCalendar)) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_KEY1", "1");
                BaseFragmentActivity.createFragmentNewTask(requireContext(), CleanResultFragment.class, bundle);
                finish();
            } else {
                // On a different date the scan runs again. It uses the stored sizes, or new ones
                // if the last clean reset them to zero.
                nextRandomData(member);
                saveRandomNumber(member);
                AppUtils.saveMember(member);
                new Thread(mainRunnable).start();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Refuses the click while the button text contains the same scanning prefix used for the
        // status messages.
        if (btnStartClean.getText().toString().contains("正在扫描")) {
            ToastUtil.success("正在扫描,请稍等");
            return;
        }
        Member member = AppUtils.getMember();
        if (member == null) {
            member = new Member();
        }
        // Recording the time makes the next loadData on the same date skip the scan. Zeroing the
        // sizes makes the next scan draw new random ones.
        member.wechatCalendar = Calendar.getInstance().getTimeInMillis();
        // CleanResultFragment shows this incremented count in its streak line.
        member.cleanNumber = member.cleanNumber + 1;
        member.firstCacheSize = 0L;
        member.twoCacheSize = 0L;
        member.threeCacheSize = 0L;
        member.fourCacheSize = 0L;
        member.fiveCacheSize = 0L;
        AppUtils.saveMember(member);

        Bundle bundle = new Bundle();
        // Key "1" makes CleanResultFragment show the WeChat-cleaned text and offer QQ as the next
        // step.
        bundle.putString("INTENT_KEY1", "1");
        BaseFragmentActivity.createFragmentNewTask(requireContext(), CleanResultFragment.class, bundle);
        finish();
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

    @Override
    public MainPresent createPresenter() {
        return new MainPresent(new MainModel(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(mainRunnable);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_clean_wechat;
    }

    private void parseArrayList() {

    }
}
