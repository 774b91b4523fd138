/*
 * Measures and deletes junk files on shared storage. The size getters and clean methods search the
 * Android folder under the storage root with a type filter. The cache, temp and log results are
 * kept in static arrays that the matching getter and clean method share. The WeChat methods search
 * the whole storage root on every call. Two helpers compare timestamps by calendar day.
 */
package com.welnevex.cleanapp.utils.manage;

import android.os.Environment;
import android.util.Log;

import com.welnevex.cleanapp.utils.FileDeleter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Cleaner {
    //垃圾路径
    private static final String downloadPath = "/storage/emulated/0";
    private static final String dataPath = Environment.getExternalStorageDirectory().toString() + "/Android/data";

    /**
     * Filled by the first getCacheSize or cleanCache call and reused after that. Nothing in this
     * class sets it back to null, so later calls work from that first listing.
     */
    public static File[] cacheDirs;   //缓存数组
    /**
     * Filled and reused the same way as cacheDirs, for the TEMP filter; getTempSize and cleanTemp
     * share it.
     */
    public static File[] tempDirs;      //临时文件数组
    /**
     * Filled and reused the same way as cacheDirs, for the LOG filter; getLogSize and cleanLog
     * share it.
     */
    public static File[] logFiles;      //日志文件数组


    //临时文件大小
    public static long getTempSize() {
        FileSearcher fileSearcher = new FileSearcher(new File(downloadPath + "/Android"), FilterByType.TEMP);
        if (tempDirs == null) {
            tempDirs = fileSearcher.search();
        }
        return FileTools.getTotalSize(tempDirs);
    }

    //日志文件大小
    public static long getLogSize() {
        FileSearcher fileSearcher = new FileSearcher(new File(downloadPath + "/Android"), FilterByType.LOG);
        if (logFiles == null) {
            logFiles = fileSearcher.search();
        }

        return FileTools.getTotalSize(logFiles);
    }

    //微信垃圾文件大小
    public static long getWechatLogSize() {
        // Unlike the other getters, this searches the whole storage root rather than its Android
        // folder and caches nothing, so each call walks the tree again.
        FileSearcher fileSearcher = new FileSearcher(new File(downloadPath), FilterByType.LOG);
        return FileTools.getTotalSize(fileSearcher.search());
    }

    //微信垃圾文件数组
    public static File[] wechatLoadData() {
        FileSearcher fileSearcher = new FileSearcher(new File(downloadPath), FilterByType.WECHAT);
        // searchWechat skips the top-level pass of search, so no search events are posted for
        // these files.
        return fileSearcher.searchWechat();
    }

    //缓存文件大小
    public static long getCacheSize() {
        FileSearcher fileSearcher = new FileSearcher(new File(downloadPath + "/Android"), FilterByType.CACHE);
        if (cacheDirs == null) {
            cacheDirs = fileSearcher.search();
        }
        return FileTools.getTotalSize(cacheDirs);
    }

    //清理缓存
    public static void cleanCache() {
        FileSearcher fileSearcher = new FileSearcher(new File(downloadPath + "/Android"), FilterByType.CACHE);
        if (cacheDirs == null) {
            cacheDirs = fileSearcher.search();
        }
        for (File file : cacheDirs) {
            Log.i("CleanCache", "path:" + file.getPath());
            FileDeleter.deleteInner(file);
        }
    }

    //清理临时文件
    public static void cleanTemp() {
        FileSearcher fileSearcher = new FileSearcher(new File(downloadPath + "/Android"), FilterByType.TEMP);
        if (tempDirs == null) {
            tempDirs = fileSearcher.search();
        }
        for (File file : tempDirs) {
            Log.i("CleanTemp", "path:" + file.getPath());
            FileDeleter.deleteInner(file);
        }
    }

    //清理日志文件
    public static void cleanLog() {
        //遍历清理日志文件
        FileSearcher fileSearcher = new FileSearcher(new File(downloadPath + "/Android"), FilterByType.LOG);
        if (logFiles == null) {
            logFiles = fileSearcher.search();
        }

        for (File file : logFiles) {
            // Log entries go to deleteAll, while cache and temp entries go to deleteInner, and no
            // path is logged here.
            FileDeleter.deleteAll(file);
        }
    }

    /**
     * Reads both strings as epoch milliseconds, formats them to second precision and parses them
     * back, then compares them by calendar day in the default time zone. A string that is not a
     * whole number, or null, throws inside the try and yields false, so isSameDate("abc", "0") is
     * false.
     */
    public static boolean isSameDate(String timeMillis1,String timeMillis2){
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();

            SimpleDateFormat date1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat date2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            Long time1 = new Long(timeMillis1);
            Long time2 = new Long(timeMillis2);


            String TimeStr  = date1.format(time1);
            String TimeStr2 = date2.format(time2);

            // The format-and-parse round trip only drops the milliseconds, so the day fields
            // checked later stay the same.
            Date date11 = date1.parse(TimeStr);
            Date date22 = date2.parse(TimeStr2);

            calendar1.setTime(date11);
            calendar2.setTime(date22);

            return isSameDay(calendar1,calendar2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false if either argument is null. Otherwise it returns true only when era, year and
     * day-of-year all match, so the time of day is ignored.
     */
    public static boolean isSameDay(Calendar calDateA, Calendar calDateB) {
        return calDateA != null && calDateB != null && calDateA.get(Calendar.ERA) == calDateB.get(Calendar.ERA) &&
                calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR) &&
                calDateA.get(Calendar.DAY_OF_YEAR) == calDateB.get(Calendar.DAY_OF_YEAR);

    }


}
