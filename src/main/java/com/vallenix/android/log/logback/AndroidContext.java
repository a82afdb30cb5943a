package com.vallenix.android.log.logback;

import android.content.Context;

/**
 * Hands the application context to logback appenders, which logback creates without one.
 * UniApplication sets it before logback is configured.
 */
public final class AndroidContext {
    private static final AndroidContext INSTANCE = new AndroidContext();
    private volatile Context applicationContext;

    public static AndroidContext getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
