/*
 * Shows toasts on the application context, short for success and long for errors. It keeps at most
 * one progress dialog in a static field.
 */
package com.welnevex.cleanapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.welnevex.cleanapp.CleanApplication;

public class ToastUtil {
    private static Dialog loading;

    public static void success(String message) {
        Toast.makeText(CleanApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void error(String message) {
        Toast.makeText(CleanApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLoading(Activity activity) {
        // Dismisses any dialog already showing, so a second call never leaves the first one open
        // with no reference to it.
        hideLoading();
        loading = ProgressDialog.show(activity, null, "加载中...");
    }

    public static void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
