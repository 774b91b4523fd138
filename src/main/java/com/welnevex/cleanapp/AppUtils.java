package com.welnevex.cleanapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welnevex.cleanapp.bean.Member;

/**
 * Keeps the Member across launches, as JSON in the app's preferences.
 */
public class AppUtils {
    private static final String KEY_MEMBER = "member";

    private static SharedPreferences preferences() {
        return CleanApplication.getInstance().getSharedPreferences("cleanapp", Context.MODE_PRIVATE);
    }

    /**
     * The saved Member, or null when none was saved yet.
     */
    public static Member getMember() {
        return new Gson().fromJson(preferences().getString(KEY_MEMBER, null), Member.class);
    }

    public static void saveMember(Member member) {
        preferences().edit().putString(KEY_MEMBER, new Gson().toJson(member)).apply();
    }
}
