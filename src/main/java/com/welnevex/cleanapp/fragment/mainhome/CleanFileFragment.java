/*
 * Scans for files through FileManager, lists them with checkboxes and deletes the checked ones
 * from storage. initView must run before initData: it creates the handler and adapter, and
 * loadData returns at once if the handler is missing. The scan runs on a separate thread that
 * stores its result in list, replays the names gathered in logArrayList by the EventBus subscriber
 * as status messages, then sends a finish message. The handler, created in initView and so running
 * on that thread's looper, writes those messages into the views. Tapping a checkbox toggles the
 * item's chkFlag and refreshes the delete button; the button asks for storage permissions, then
 * confirms and deletes.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevex.cleanapp.bean.Event;
import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.cleanapp.bean.main.FileInfo;
import com.welnevex.cleanapp.utils.FileDeleter;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.cleanapp.utils.manage.FileManager;
import com.welnevex.kit.DPUtils;
import com.welnevex.ui.adapter.recyclerview.LinearDividerItemDecoration;
import com.welnevex.ui.fragment.BaseFragment;
import com.hzf.permission.HZFPermission;
import com.hzf.permission.callback.PermissionCallBack;
import com.strong.speed.clean.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the MainView callbacks, only the presenter factory and layout id do work here; loading and
 * data callbacks are left empty.
 */
public class CleanFileFragment extends BaseFragment<MainPresent> implements MainView{
    @BindView(R.id.txt_cleanapp_size)
    TextView txtCleanappSize;
    @BindView(R.id.txt_cleanapp_sizestyle)
    TextView txtCleanStyle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_clean_size)
    TextView txtMainCleanSize;
    @BindView(R.id.progress_main_clean)
    ProgressBar pMainClean;
    @BindView(R.id.btn_un_install)
    Button btnUnInstall;

    /**
     * Rows are FileInfo items; chkFlag 1 means selected for deletion and 0 means not, and only
     * these two values are produced by the toggle below.
     */
    BaseQuickAdapter<FileInfo, BaseViewHolder> appListAdapter;
    HZFPermission hzfPermissionUtil;

    /**
     * Receives what 1 for a scan status line and what -1 when the scan ends.
     */
    private Handler mHandler;
    private Runnable mainRunnable;
    /**
     * Filled by onSubscribeEvent and read by the scan thread while it posts status lines.
     */
    private ArrayList<String> logArrayList;
    /**
     * Written by the scan thread and read by the handler when the -1 message arrives.
     */
    private List<FileInfo> list;

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHandler = new MyHandler();
        logArrayList = new ArrayList<>();
        appListAdapter = new BaseQuickAdapter<FileInfo,BaseViewHolder>(R.layout.list_item_appinfo) {
            @Override
            protected void convert(BaseViewHolder helper, FileInfo item) {
                ImageView ivIcon = helper.getView(R.id.ivAppIcon);
                TextView tvName = helper.getView(R.id.tvAppName);
                TextView tvSize = helper.getView(R.id.tvAppSize);
                CheckBox checkBox = helper.getView(R.id.cbSelect);
                tvName.setText(item.getFileName());
                tvSize.setText(item.getFileSize()+"");
                // The icon follows a substring test on the name, with "zip" checked first:
                // "backup.apk.zip" gets the zip icon, "game.apk" the apk icon, anything else the
                // plain file icon.
                int iconRes = R.mipmap.file;
                if(item.getFileName().contains("zip")){
                    iconRes = R.mipmap.zip;
                }else if (item.getFileName().contains("apk")){
                    iconRes = R.mipmap.apk;
                }
                ivIcon.setImageResource(iconRes);
                // Any nonzero chkFlag shows as checked, while selectDeleteFile counts only the
                // value 1.
                if(item.getChkFlag() == 0){
                    checkBox.setChecked(false);
                }else{
                    checkBox.setChecked(true);
                }
                // Registers the checkbox as a child click target so taps reach onItemChildClick
                // instead of only flipping the box visually.
                helper.addOnClickListener(R.id.cbSelect);
            }
        };
        appListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo info = appListAdapter.getData().get(position);
                // Toggles 0 to 1 and any other value to 0, redraws that row from the flag, then
                // recounts selections for the button.
                info.setChkFlag(info.getChkFlag()==0?1:0);
                appListAdapter.notifyItemChanged(position);
                selectDeleteFile();
            }
        });
        // A 10 dp transparent divider, which only adds spacing between rows.
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, DPUtils.dp2px(this.getResources(),10), getActivity().getResources().getColor(R.color.transparent)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(appListAdapter);

    }

    /**
     * Counts rows with chkFlag 1 and drives the delete button: with 3 checked it is visible and
     * its label carries 3; with none checked it is hidden.
     */
    public void selectDeleteFile() {
        int count = 0;// 要删除的文件数量
        for (FileInfo info : appListAdapter.getData()) {
            if (info.getChkFlag() == 1) {
                count++;
            }
        }
        if (count > 0) {
            btnUnInstall.setVisibility(View.VISIBLE);
            btnUnInstall.setText("删除(" + count + "个)");
        } else {
            btnUnInstall.setVisibility(View.GONE);
        }
    }
    @Override
    public void initData() {
        setSupportEventBus();
        loadData();
    }

    private void loadData(){
        // Without the handler the scan would have no way to report, so nothing is started.
        if(mHandler == null)  return;
        mainRunnable = new Runnable(){
            @Override
            public void run() {
                // If the views are already unbound, the scan is skipped entirely.
                if(txtCleanappSize == null) return;
                // The query runs here, off the thread that owns the views, and its result is only
                // shown once the -1 message is handled.
                list = FileManager.getInstance().queryAllText();
                // Each collected name becomes one status message, sent 4 ms apart so the lines are
                // visible in turn; 250 names take at least one second.
                for(int i = 0;i < logArrayList.size();i++) {
                    try {
                        mHandler.sendMessage(mHandler.obtainMessage(1,"正在扫描："+logArrayList.get(i)));
                        Thread.sleep(4);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The finish message is sent even when no names were collected, so the list always
                // gets filled.
                mHandler.sendMessage(mHandler.obtainMessage( -1,""));
            }
        };
        new Thread(mainRunnable).start();
    }

    @Override
    public MainPresent createPresenter() {
        return new MainPresent(new MainModel(),this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public int getViewId() { return R.layout.fragment_clean_file; }

    @Override
    public void onResultAdData(ResultIndexData resultIndexData) {

    }

    @Override
    public void setHotList(long type, List<ResultIndexData.BenefitData> list) {

    }
    /**
     * Requests read and write external storage; a granted result leads to deleteFile, a refusal to
     * an error toast and no deletion.
     */
    @OnClick({R.id.btn_un_install})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_un_install) {
            hzfPermissionUtil = new HZFPermission.Builder(this).ifGoToSetting(true)
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setPermissionCallBack(new PermissionCallBack() {
                        @Override
                        public void permissionCallBack(boolean result) {
                            if(result){
                                deleteFile();
                            }else{
                                ToastUtil.error("已拒绝该权限");
                            }
                        }
                    })
                    .build();
            hzfPermissionUtil.request();
        }
    }
    private void deleteFile() {
        // Only an empty list stops here; with items but none checked the dialog still appears and
        // the loop deletes nothing.
        if(appListAdapter.getData().size() == 0){
            ToastUtil.success("无删除文件");
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage("是否删除这个文件")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.showLoading(getActivity());
                        // The size is re-read on every pass because deleted rows are removed
                        // during the loop.
                        for(int i=0;i<appListAdapter.getData().size();i++){
                            if(appListAdapter.getData().get(i).getChkFlag() == 1){
                                // A row whose file fails to delete stays in the list, still
                                // checked, so the next attempt retries it.
                                boolean flag = FileDeleter.deleteAll(new File(appListAdapter.getData().get(i).getFileAbsPath()));
                                if(flag){
                                    appListAdapter.getData().remove(i);
                                    // the next item has shifted into index i
                                    i--;
                                    // The adapter is refreshed and a toast shown for each deleted
                                    // file, not once at the end.
                                    appListAdapter.notifyDataSetChanged();
                                    ToastUtil.success("已删除");
                                }
                            }
                        }
                        ToastUtil.hideLoading();
                        // Recounts after deleting so the button shows the remaining selection or
                        // hides when none is left.
                        selectDeleteFile();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // 事件总线接收事件
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSubscribeEvent(Event.SearchAppLog searchAppLog) {
        // Runs on the scan thread that posts it. The names collected here are shown one by one as
        // scan progress.
        logArrayList.add(searchAppLog.putLogName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(mainRunnable);
    }

    /**
     * Runs on the looper of the thread that created it in initView, which is where the views are
     * touched.
     */
    private class MyHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after the views were unbound are dropped.
            if(txtMainCleanSize == null) return;
            switch (msg.what){
                case 1:
                    txtMainCleanSize.setText((String)msg.obj);
                    break;
                case -1:
                    // Without a scan result there is nothing to total, so the finish message is
                    // ignored.
                    if(list == null) return;

                    // The total uses the long sizes; an empty list gives 0, shows a toast and
                    // still completes the display below.
                    long totalSizeLong = 0;
                    for(FileInfo info:list){
                        totalSizeLong += info.getFileSizeLong();
                    }
                    if(list.size() == 0){
                        ToastUtil.success("暂时没有可清理的数据.");
                    }
                    // The formatted size must contain a comma: the part before it goes to
                    // txtCleanappSize and the part after it to txtCleanStyle.
                    String[] sizeArr = FileManager.getInstance().formatSizeTxt(totalSizeLong).split(",");
                    txtCleanappSize.setText(sizeArr[0]);
                    txtCleanStyle.setText(sizeArr[1]);
                    // Replaces the adapter's rows with the scan result, so any earlier checkbox
                    // state is gone.
                    appListAdapter.replaceData(list);
                    pMainClean.setProgress(100);
                    txtMainCleanSize.setText("已完成");
                    break;
            }
        }
    }

}
