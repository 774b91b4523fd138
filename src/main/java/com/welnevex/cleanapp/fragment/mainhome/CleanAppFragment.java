/*
 * Scans cache, log and temp sizes on a background thread, shows the results row by row, then
 * cleans and moves on to a result screen. initView builds MyHandler, and initData turns on
 * event-bus delivery and calls loadData. The loadData thread adds each size into mainSdcardSize
 * and posts messages 1 to 6. MyHandler applies these messages on its own thread to the status
 * line, the five item rows, the progress bar, the total and the header color; message 6 closes the
 * scan. onClick starts Cleaner's three clean calls on another thread, adds one to the saved clean
 * count and opens CleanResultFragment with the size shown.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevex.cleanapp.AppUtils;
import com.welnevex.cleanapp.bean.Event;
import com.welnevex.cleanapp.bean.Member;
import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.cleanapp.utils.LogUtils;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.cleanapp.utils.manage.Cleaner;
import com.welnevex.cleanapp.utils.manage.FileManager;
import com.welnevex.ui.activity.BaseFragmentActivity;
import com.welnevex.ui.fragment.BaseFragment;
import com.strong.speed.clean.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CleanAppFragment extends BaseFragment<MainPresent> implements MainView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_main_clean)
    ProgressBar pMainClean;
    @BindView(R.id.txt_cleanapp_sizestyle)
    TextView txtMainSizeStyle;
    @BindView(R.id.txt_cleanapp_size)
    TextView txtCleanSize;
    @BindView(R.id.clean_cover_color)
    LinearLayout cleanCoverColor;
    @BindView(R.id.main_clean_size)
    TextView txtMainCleanSize;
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
    @BindView(R.id.btn_start_clean)
    Button btnStartClean;
    /**
     * Filled by onSubscribeEvent; during the scan each name becomes one message 1 status line.
     */
    private ArrayList<String> logArrayList;
    private long cacheSize, logSize, tempSize;
    /**
     * Created in initView; if loadData runs before initView, it returns without scanning.
     */
    private Handler mHandler;
    private Runnable mainRunnable;
    /**
     * The running total shown as the headline size. It starts at 0 and is only added to. With
     * cache 1000, log 400 and temp 100 it ends at 1000 + 500 + 400 + 200 + 100 = 2200.
     */
    private long mainSdcardSize;

    public CleanAppFragment() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        logArrayList = new ArrayList<>();
        mHandler = new MyHandler();
        btnStartClean.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows a toast each time the fragment is shown or hidden, before the base handling runs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ToastUtil.success("onHiddenChanged");
        super.onHiddenChanged(hidden);
    }
    @Override
    public void initData() {
        // Delivery is turned on before loadData, so the subscriber is registered before the scan
        // thread starts.
        super.setSupportEventBus();
        loadData();
    }

    public void loadData() {
        // Without the handler from initView there is nowhere to post results, so no scan starts.
        if (mHandler == null) {
            return;
        }
        mainRunnable = new Runnable() {
            @Override
            public void run() {
                cacheSize = Cleaner.getCacheSize();
                logSize = Cleaner.getLogSize();
                tempSize = Cleaner.getTempSize();

                // Item results go out at fixed fractions of the names, counted once: with 100
                // names, messages 2 to 5 come at i = 20, 25, 33 and 50. Fractions that coincide on
                // small lists go out together, and with no names all go out at i = 0.
                int count = logArrayList.size();
                for (int i = 0; i <= count; i++) {
                    try {
                        if (i == count / 5) {//第2
                            mainSdcardSize = mainSdcardSize + cacheSize;
                            mHandler.sendMessage(mHandler.obtainMessage(2, "" + FileManager.getInstance().formatSize(cacheSize)));
                        }
                        if (i == count / 4) {//第三
                            // Half the cache size, set to 0 when negative; a cacheSize of 1000
                            // adds 500.
                            mainSdcardSize = mainSdcardSize + ((cacheSize / 2) < 0 ? 0 : cacheSize / 2);
                            mHandler.sendMessage(mHandler.obtainMessage(3, "" +
                                    FileManager.getInstance().formatSize(((cacheSize / 2) < 0) ? 0 : cacheSize / 2)));
                        }
                        if (i == count / 3) {//第4个
                            mainSdcardSize = mainSdcardSize + logSize;
                            mHandler.sendMessage(mHandler.obtainMessage(4, "" + FileManager.getInstance().formatSize(logSize)));
                        }
                        if (i == count / 2) {//第5个
                            // The same halving applies to the log size: 400 adds 200, and a
                            // negative size adds nothing.
                            mainSdcardSize = mainSdcardSize + ((logSize / 2) < 0 ? 0 : logSize / 2);
                            mHandler.sendMessage(mHandler.obtainMessage(5, "" +
                                    FileManager.getInstance().formatSize(((logSize / 2) < 0) ? 0 : logSize / 2)));
                        }
                        if (i < count) {
                            // One status line for each real index; the extra pass at i == count
                            // sends none.
                            mHandler.sendMessage(mHandler.obtainMessage(1, "正在扫描：" + logArrayList.get(i)));
                        }
                        // The loop sleeps 6 ms on each of its count + 1 passes, so 100 names keep
                        // the scan busy for at least 606 ms.
                        Thread.sleep(6);//扫描频率
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only printed, and the loop goes on with the next
                        // pass.
                        e.printStackTrace();
                    }
                }
                // Sent once after the loop, even for an empty list; it ends the scan in MyHandler.
                // Each size is added before its message, so the handler's total holds it.
                mainSdcardSize = mainSdcardSize + tempSize;
                mHandler.sendMessage(mHandler.obtainMessage(6, "" + FileManager.getInstance().formatSize(tempSize)));
            }
        };

        // The scan runs on a plain thread, so the posted messages are its only link back to the
        // views.
        new Thread(mainRunnable).start();//扫描缓存
    }

    /**
     * Picks the header color from the running total. A total above 10,000,000 and below 50,000,000
     * gives orange, and above 50,000,000 gives red. At or under 10,000,000, or exactly 50,000,000,
     * the colors stay as they were. Each status message calls this method, so the color can change
     * while the scan runs.
     */
    private void updateBgColor() {
        LogUtils.e("TAG:longsize:" + mainSdcardSize);
        if (mainSdcardSize > 10000 * 1000 && mainSdcardSize < 50000 * 1000) {
            toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.cleanapp_main_color_orange));
            cleanCoverColor.setBackgroundColor(getActivity().getResources().getColor(R.color.cleanapp_main_color_orange));
        } else if (mainSdcardSize > 50000 * 1000) {
            toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.cleanapp_main_color_red));
            cleanCoverColor.setBackgroundColor(getActivity().getResources().getColor(R.color.cleanapp_main_color_red));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks during the scan only show a toast; the button text serves as the scan flag.
        if (btnStartClean.getText().toString().contains("正在扫描")) {//扫描时不允许触发点击事件
            ToastUtil.success("正在扫描,请稍等");
            return;
        }
        ToastUtil.showLoading(getActivity());
        // Cleaning runs on its own thread and nothing waits for it; the count, the result screen
        // and finish follow at once.
        new Thread(new Runnable() {
            @Override public void run() {
                Cleaner.cleanCache();
                Cleaner.cleanTemp();
                Cleaner.cleanLog();//清理
            }
        }).start();

        //清理次数累加
        Member member = AppUtils.getMember();
        // With no saved member a fresh one starts at 0, so the first clean saves 1.
        if (member == null) {
            member = new Member();
        }
        member.cleanNumber = member.cleanNumber + 1;
        AppUtils.saveMember(member);

        // The loading indicator is shown and hidden within this method, without waiting for the
        // cleaning thread.
        ToastUtil.hideLoading();
        Bundle bundle = new Bundle();
        // The result screen gets the number text and the unit text joined, so "2.15" and "KB"
        // become "2.15KB".
        bundle.putString("INTENT_KEY1", txtCleanSize.getText().toString() + txtMainSizeStyle.getText().toString());
        BaseFragmentActivity.createFragmentNewTask(requireContext(), CleanResultFragment.class, bundle);
        finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ToastUtil.success("显示隐藏：" + isVisibleToUser);
    }

    @Override
    public MainPresent createPresenter() {
        return new MainPresent(new MainModel(), this);
    }

    /**
     * The MainView callbacks are left empty; this screen gets its data from Cleaner and the event
     * bus.
     */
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

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSubscribeEvent(Event.SearchAppLog eventObj) {
        // Runs on the scan thread that posts it, so its searches fill the list before its loop.
        logArrayList.add(eventObj.putLogName);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mainRunnable);
        super.onDestroyView();

    }

    @Override
    public void finish() {
        super.finish();
    }

    //UI渲染
    private class MyHandler extends Handler {

        /**
         * Runs on the looper of the thread that built the handler in initView. Message 1 carries a
         * status line. Messages 2 to 6 each fill one item row in order and raise the bar by 20,
         * and message 6 also closes the scan.
         */
        @Override
        public void handleMessage(Message msg) {
            // Views are updated only while txtMainCleanSize is bound; otherwise the message is
            // dropped.
            if (CleanAppFragment.this.txtMainCleanSize != null) {
                String[] ss;
                switch (msg.what) {
                    case 1:
                        txtMainCleanSize.setText((String) msg.obj);
                        updateBgColor();
                        break;
                    // Item 1 gets the cache size, and the total is reformatted from mainSdcardSize
                    // as it stands now.
                    case 2:
                        pMainClean.setProgress(20);
                        txtCleanItem1.setVisibility(View.VISIBLE);
                        pCleanItem1.setVisibility(View.GONE);
                        txtCleanItem1.setText((String) msg.obj);

                        //获取最新文件大小
                        ss = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                        // formatSizeTxt must return text with a comma: the part before it goes to
                        // the number view and the part after it to the unit view. Without a comma,
                        // ss[1] throws ArrayIndexOutOfBoundsException.
                        txtCleanSize.setText(ss[0]);
                        txtMainSizeStyle.setText(ss[1]);
                        break;
                    // Item 2 gets half the cache size, with the same refresh of the total as case
                    // 2.
                    case 3:
                        pMainClean.setProgress(40);
                        txtCleanItem2.setVisibility(View.VISIBLE);
                        txtCleanItem2.setText((String) msg.obj);
                        pCleanItem2.setVisibility(View.GONE);

                        ss = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                        txtCleanSize.setText(ss[0]);
                        txtMainSizeStyle.setText(ss[1]);

                        break;
                    // Item 3 gets the log size.
                    case 4:
                        pMainClean.setProgress(60);
                        txtCleanItem3.setVisibility(View.VISIBLE);
                        txtCleanItem3.setText((String) msg.obj);
                        pCleanItem3.setVisibility(View.GONE);

                        ss = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                        txtCleanSize.setText(ss[0]);
                        txtMainSizeStyle.setText(ss[1]);

                        break;
                    // Item 4 gets half the log size.
                    case 5:
                        pMainClean.setProgress(80);
                        txtCleanItem4.setVisibility(View.VISIBLE);
                        txtCleanItem4.setText((String) msg.obj);
                        pCleanItem4.setVisibility(View.GONE);

                        ss = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                        txtCleanSize.setText(ss[0]);
                        txtMainSizeStyle.setText(ss[1]);

                        break;
                    // Item 5 gets the temp size, and the bar fills completely.
                    case 6:
                        pMainClean.setProgress(100);

                        txtCleanItem5.setVisibility(View.VISIBLE);
                        txtCleanItem5.setText((String) msg.obj);
                        pCleanItem5.setVisibility(View.GONE);
                        //判断有没有没显示的值
                        if (pCleanItem4.getVisibility() == View.VISIBLE) {
                            // Reached only if that item never got a result; the scan sends each
                            // one before message 6.
                            txtCleanItem4.setVisibility(View.VISIBLE);
                            txtCleanItem4.setText("0KB");
                            pCleanItem4.setVisibility(View.GONE);
                        }

                        // Items 3, 2 and 1 get the same fallback, each detected by its spinner
                        // still being visible.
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

                        //清理完成后：
                        txtMainCleanSize.setText("已完成");
                        ss = FileManager.getInstance().formatSizeTxt(mainSdcardSize).split(",");
                        txtCleanSize.setText(ss[0]);
                        txtMainSizeStyle.setText(ss[1]);
                        // Replacing the text lifts the scanning guard in onClick, which looks for
                        // 正在扫描.
                        btnStartClean.setText("一键清理加速");
                        break;
                }

            } else {
                mHandler.removeCallbacks(mainRunnable);
            }

        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_clean_app;
    }
}
