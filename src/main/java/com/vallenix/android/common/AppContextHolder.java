package com.vallenix.android.common;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context, for code that has no context of its own.
 */
public final class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    public final Context context = Utils.getApp();

    public static AppContextHolder getInstance() {
        return instance;
    }
}
