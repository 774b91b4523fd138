/*
 * Lists the device's installed apps with checkboxes and uninstalls the ones the user checks.
 * initData starts a worker thread that queries installed apps and sends the list to MyHandler with
 * what -1, and MyHandler fills the adapter. Tapping a row's checkbox flips that app's chkFlag and
 * recounts the selection to show or hide the uninstall button. The button first asks for storage
 * permissions, then shows a confirmation dialog that uninstalls and removes every checked app.
 * When the view is torn down, a MainCleanCache event is posted.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import android.Manifest;
import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevex.cleanapp.bean.Event;
import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.cleanapp.bean.main.AppInfo;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.cleanapp.utils.manage.FileManager;
import com.welnevex.kit.DPUtils;
import com.welnevex.ui.adapter.recyclerview.LinearDividerItemDecoration;
import com.welnevex.ui.fragment.BaseFragment;
import com.hzf.permission.HZFPermission;
import com.hzf.permission.callback.PermissionCallBack;
import com.strong.speed.clean.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The MainView callbacks and the ClearCacheEvent subscriber are empty; only the app list and the
 * uninstall flow do any work here.
 */
public class CleanManagerFragment extends BaseFragment<MainPresent> implements MainView {
    @BindView(R.id.btn_un_install)
    Button btnUnInstall;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The adapter's data list holds all selection state, in each AppInfo's chkFlag, where 1 means
     * checked.
     */
    BaseQuickAdapter<AppInfo, BaseViewHolder> appListAdapter;

    /**
     * The Handler is created with no Looper, so it binds to the thread that runs initView; the
     * loadData worker posts through it and needs it set first.
     */
    private Handler mHandler;
    private Runnable mainRunnable;

    HZFPermission hzfPermissionUtil;

    @Override
    public void initView(Bundle savedInstanceState) {
        mHandler = new MyHandler();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appListAdapter = new BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.list_item_appinfo) {
            @Override
            protected void convert(BaseViewHolder helper, AppInfo item) {
                ImageView ivAppIcon = helper.getView(R.id.ivAppIcon);
                TextView tvAppName = helper.getView(R.id.tvAppName);
                TextView tvAppSize = helper.getView(R.id.tvAppSize);
                CheckBox checkBox = helper.getView(R.id.cbSelect);
                tvAppName.setText(item.getAppName());
                tvAppSize.setText("应用大小：" + item.getAppSize());
                // Rows are recycled, so the checkbox is set from the flag on every bind; otherwise
                // it would keep the state of whichever app used that row before.
                if (item.getChkFlag() == 0) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
                // This registers the checkbox as a child view, so taps on it reach the
                // OnItemChildClickListener below.
                helper.addOnClickListener(R.id.cbSelect);
                Glide.with(getActivity()).load(item.getAppIcon()).into(ivAppIcon);
            }
        };

        appListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppInfo mAppInfo = appListAdapter.getData().get(position);
                // 0 becomes 1 and 1 becomes 0. The list is not rebound here because the CheckBox
                // has already toggled itself on the tap.
                mAppInfo.setChkFlag(mAppInfo.getChkFlag() == 0 ? 1 : 0);
                selectUninstallApp();
            }
        });

        // This puts 10dp of transparent space between rows.
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL,
                DPUtils.dp2px(getResources(), 10), getActivity().getResources().getColor(R.color.transparent)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(appListAdapter);
    }

    public void selectUninstallApp() {
        // Only flags exactly equal to 1 are counted; with three checked rows the button reads
        // "卸载(3款)".
        int selectAppCount = 0;
        for (AppInfo appInfo : appListAdapter.getData()) {
            if (appInfo.getChkFlag() == 1) {
                selectAppCount++;
            }
        }

        if (selectAppCount > 0) {
            btnUnInstall.setVisibility(View.VISIBLE);
            btnUnInstall.setText("卸载(" + selectAppCount + "款)");
        } else {
            // A GONE button cannot be clicked, so onClick only runs while at least one app is
            // checked.
            btnUnInstall.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        setSupportEventBus();
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The indicator is hidden only in MyHandler, once a non-null list arrives.
        ToastUtil.showLoading(getActivity());
        final Context context = getActivity();
        mainRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, so this query stays off the main thread. The context
                // was taken on the main thread, as the fragment may be detached by now.
                List<AppInfo> appInfoList = FileManager.getInstance().queryAllInstallAppInfo(context);
                // what -1 is the code MyHandler checks, and obj carries the list.
                mHandler.sendMessage(mHandler.obtainMessage(-1, appInfoList));
            }
        };
        // Each call starts a new plain thread; nothing cancels it.
        new Thread(mainRunnable).start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setHotList(long tag, List<ResultIndexData.BenefitData> data) {

    }

    @Override
    public MainPresent createPresenter() {
        return new MainPresent(new MainModel(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_clean_manager;
    }

    @Override
    public void onResultAdData(ResultIndexData indexData) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.ClearCacheEvent event) {

    }

    @OnClick({R.id.btn_un_install})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_un_install:
                // Storage read and write permissions are requested on every tap, and the callback
                // either continues to the dialog or shows a refusal toast.
                hzfPermissionUtil = new HZFPermission.Builder(this).ifGoToSetting(true).setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setPermissionCallBack(new PermissionCallBack() {
                            @Override
                            public void permissionCallBack(boolean hasPermission) {
                                if (hasPermission) {
                                    unInstallApp();
                                } else {
                                    ToastUtil.error("已拒绝该权限");
                                }
                            }
                        }).build();
                hzfPermissionUtil.request();
                break;
        }
    }

    private void unInstallApp() {
        // The message speaks of a single app, but confirming acts on every checked app.
        new AlertDialog.Builder(getActivity()).setMessage("是否删除这个APP").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: for [A✓, B✓, C], A is removed at 0 and i returns to 0, B is then
                // removed at 0, and C at 0 is left alone because it is unchecked.
                for (int i = 0; i < appListAdapter.getData().size(); i++) {
                    if (appListAdapter.getData().get(i).getChkFlag() == 1) {
                        // The uninstall request is sent and the row is dropped at once; the list
                        // does not wait for the uninstall's outcome.
                        FileManager.getInstance().unInstallApp(getActivity(), appListAdapter.getData().get(i).getPkgName());
                        appListAdapter.getData().remove(i);
                        // the next item has shifted into this index
                        i--;
                    }
                }
                // There is one full refresh after the loop, and the recount then hides the button
                // because no checked rows remain.
                appListAdapter.notifyDataSetChanged();
                selectUninstallApp();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The event is posted after the superclass teardown, each time the view is destroyed.
        EventBus.getDefault().post(new Event.MainCleanCache());
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code, or a null list, are ignored.
            if (msg.what == -1 && msg.obj != null) {
                // replaceData swaps in the whole list, so any earlier selections are discarded.
                appListAdapter.replaceData((List<AppInfo>) msg.obj);
                ToastUtil.hideLoading();
            }
        }
    }
}
