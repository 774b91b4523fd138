/*
 * Publishes the running Application through a static field set in onCreate, so static helpers can
 * reach a context; getInstance returns null until then.
 */
package com.welnevex.cleanapp;

import android.app.Application;

/**
 * Gives AppUtils and ToastUtil the application's context.
 */
public class CleanApplication extends Application {
    private static CleanApplication instance;

    public static CleanApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
