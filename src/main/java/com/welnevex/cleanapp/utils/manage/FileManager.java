/*
 * A process-wide singleton that builds the cleaner's lists. queryAllText walks external storage
 * with the document filter, queryAllInstallAppInfo reads the package manager, and both turn byte
 * counts into text through formatSize. unInstallApp hands a package name to the system's uninstall
 * screen. It holds no mutable state, only the size constants and the instance, which is created
 * eagerly.
 */
package com.welnevex.cleanapp.utils.manage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.welnevex.cleanapp.bean.main.AppInfo;
import com.welnevex.cleanapp.bean.main.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件与应用管理
 */
public class FileManager {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;
    private static final FileManager instance = new FileManager();

    public static FileManager getInstance() {
        return instance;
    }

    /**
     * The size with its unit, e.g. "1.5MB".
     */
    public String formatSize(long size) {
        // Removes the comma that formatSizeTxt places between the number and the unit.
        return formatSizeTxt(size).replace(",", "");
    }

    /**
     * The number and the unit split by a comma, e.g. "1.5,MB".
     */
    public String formatSizeTxt(long size) {
        // The thresholds are binary: 1572864 bytes (1.5 × MB) is below GB but reaches MB, so it
        // goes to UnitConversion.getMB, with the unit appended after a comma.
        if (size >= GB) {
            return UnitConversion.getGB(size) + ",GB";
        }
        if (size >= MB) {
            return UnitConversion.getMB(size) + ",MB";
        }
        // Everything below MB ends up here, including 0 and sizes under 1024 bytes, so it is
        // always reported in KB.
        return UnitConversion.getKB(size) + ",KB";
    }

    /**
     * Documents, archives and apk files on the external storage.
     */
    public List<FileInfo> queryAllText() {
        List<FileInfo> list = new ArrayList<>();
        // Each file the search returns becomes one entry. Its length is read once and stored both
        // as a byte count and as formatted text.
        for (File file : new FileSearcher(Environment.getExternalStorageDirectory(), FilterByType.DOCUMENT).search()) {
            FileInfo info = new FileInfo();
            info.setFileName(file.getName());
            long size = file.length();
            info.setFileSizeLong(size);
            info.setFileSize(formatSize(size));
            info.setFileAbsPath(file.getAbsolutePath());
            list.add(info);
        }
        return list;
    }

    /**
     * The installed apps that the user can uninstall: all but the system's.
     */
    public List<AppInfo> queryAllInstallAppInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        for (ApplicationInfo application : packageManager.getInstalledApplications(0)) {
            // Skips packages that carry the system flag. Updated system apps keep that flag, so
            // they are left out as well.
            if ((application.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppInfo info = new AppInfo();
            info.setAppName(application.loadLabel(packageManager).toString());
            // The size is only that of the base APK at sourceDir, not the app's data or cache.
            info.setAppSize(formatSize(new File(application.sourceDir).length()));
            info.setAppIcon(application.loadIcon(packageManager));
            info.setPkgName(application.packageName);
            list.add(info);
        }
        return list;
    }

    /**
     * Opens the system's uninstall screen for the package.
     */
    public void unInstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // NEW_TASK is required when starting an activity from a context that is not an activity,
        // such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
