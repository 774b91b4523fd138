/*
 * A mutable holder for one installed app as FileManager.queryAllInstallAppInfo fills it: display
 * label, formatted APK size, icon and package name, each set once through its setter. That method
 * leaves chkFlag at 0, and only callers change it through setChkFlag.
 */
package com.welnevex.cleanapp.bean.main;

import android.graphics.drawable.Drawable;

/**
 * One installed app of the app manager; chkFlag 1 marks it for uninstalling.
 */
public class AppInfo {
    private String appName;
    /**
     * This is already formatted text such as "1.5MB", not a byte count, so it cannot be compared
     * numerically.
     */
    private String appSize;
    private Drawable appIcon;
    private String pkgName;
    private int chkFlag;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getChkFlag() {
        return chkFlag;
    }

    public void setChkFlag(int chkFlag) {
        this.chkFlag = chkFlag;
    }
}
