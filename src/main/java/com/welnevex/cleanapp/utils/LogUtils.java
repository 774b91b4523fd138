/*
 * Sends error-level messages to logcat under one fixed tag.
 */
package com.welnevex.cleanapp.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "cleanapp";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
