/*
 * Extends Tinker's loader so that, just before patch loading, Tinker's cached process name in
 * ShareTinkerInternals is filled by reflection when it is still empty. The name is resolved in a
 * fixed order of fallbacks: Application.getProcessName on API 28 and later, then the hidden
 * ActivityThread.currentProcessName, and only after privacy consent a scan of ActivityManager's
 * running processes. Without consent the last step yields an empty string instead.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.PrefsCache;
import unnamed.PrivacyPrefs;
import unnamed.ReflectUtil;
import unnamed.StringUtils;

public class FbTinkerLoader extends TinkerLoader {
    private static String getCurrentProcessName(Context context) {
        String processName = getCurrentProcessNameByApplication();
        if (!StringUtils.isEmpty(processName)) {
            return processName;
        }
        processName = getCurrentProcessNameByActivityThread();
        if (!StringUtils.isEmpty(processName)) {
            return processName;
        }

        // The ActivityManager query is reached only when both earlier sources give null or empty,
        // and is skipped entirely until privacy is agreed.
        return PrivacyPrefs.isPrivacyAgreed() ? getCurrentProcessNameByActivityManager(context) : "";
    }

    /**
     * Finds the entry whose pid equals this process's pid; returns null for a null context, a
     * missing service or no match.
     */
    private static String getCurrentProcessNameByActivityManager(Context context) {
        if (context == null) {
            return null;
        }
        int pid = android.os.Process.myPid();

        ActivityManager manager
                = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    private static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {

            // Loads ActivityThread without initialising it, using the framework class loader that
            // loaded Application.
            Class<?> clazz = Class.forName(
                    "android.app.ActivityThread",
                    false,
                    Application.class.getClassLoader());

            final Method declaredMethod = clazz.getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            // currentProcessName is static, so it is invoked with a null receiver and no
            // arguments.
            final Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            // Any failure, such as a missing class or method, is swallowed and leaves the result
            // null so the caller moves on to the next fallback.
            e.printStackTrace();
        }
        return processName;
    }

    private static String getCurrentProcessNameByApplication() {
        // Application.getProcessName exists only from API 28, so older devices get null here.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Application.getProcessName()
                : null;
    }

    public static void setTinkerProcessName(Application application) {
        // Set before the consent check so PrefsCache has the application whether or not the
        // process name is filled.
        PrefsCache.application = application;

        // Once privacy is agreed the method leaves Tinker's field untouched.
        if (PrivacyPrefs.isPrivacyAgreed()) {
            return;
        }

        try {
            // Only fill in Tinker's cached process name while it is still empty
            Field field = ReflectUtil.findField(ShareTinkerInternals.class, "processName");
            field.setAccessible(true);

            // processName is static, so the object passed to get and set is ignored; a non-empty
            // value already cached means nothing is overwritten.
            if (!StringUtils.isNullOrEmpty((CharSequence) field.get(ShareTinkerInternals.class))) {
                return;
            }
            String processName = getCurrentProcessName(application);

            Field setProcessNameField = ReflectUtil.findField(ShareTinkerInternals.class, "processName");
            setProcessNameField.setAccessible(true);
            setProcessNameField.set(ShareTinkerInternals.class, processName);

            Field getProcessNameField = ReflectUtil.findField(ShareTinkerInternals.class, "processName");
            getProcessNameField.setAccessible(true);
            // Reads the field back only to log the value now stored.
            Object currentProcessName = getProcessNameField.get(ShareTinkerInternals.class);
            Log.i("FbTinker", "--- processName=" + currentProcessName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Intent tryLoad(TinkerApplication app) {
        // Must run before super.tryLoad so Tinker's loading code finds the process name already
        // cached.
        setTinkerProcessName(app);
        return super.tryLoad(app);
    }
}
