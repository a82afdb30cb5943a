/*
 * Chooses and registers a vendor push service for the device, held as a lazily created shared
 * instance. initPush runs once per instance unless the server type is TEST. It registers for login
 * and logout broadcasts, then picks by brand: whitelisted devices fetch a token on a thread, Honor
 * and Heytap brands use their SDKs when keys and support allow, vivo uses its client on API 23 and
 * up, and other cases fall back to MiPush. registerMiPush registers only in the main process.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.common.FbAppConfig;
import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class PushManager
{
    public static PushManager instance;
    /**
     * Set before any vendor registration starts, so a second initPush does nothing even if the
     * first fell back or failed.
     */
    public boolean initialized;
    public int pushType;
    /** The vendor push token, once a service handed one (see PushRouter). */
    public String platToken;
    /** Tasks already queued, so each runs once. */
    private static final ConcurrentHashMap<Runnable, Executor> TASK_POOL_MAP = new ConcurrentHashMap<>();
    /**
     * Vendor credentials read by initPush and registerMiPush; empty Honor or Heytap values make
     * initPush pass over that vendor.
     */
    public String vivoAppId;
    public String miAppId;
    public String miAppKey;
    public String heytapAppKey;
    public String heytapAppSecret;
    public String honorAppId;
    
    /**
     * Creates the channel only when none exists under id s2, with s as its visible name and
     * importance 4 (IMPORTANCE_HIGH); a null manager is ignored.
     */
    public static void createNotificationChannel(final NotificationManager notificationManager, final String s, final String s2) {
        if (notificationManager != null && notificationManager.getNotificationChannel(s2) == null) {
            final NotificationChannel notificationChannel = new NotificationChannel(s2, s, 4);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationChannel.setImportance(4);
        }
    }
    
    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * On API 28 and up uses the public Application call; below that it reflects into
     * ActivityThread and wraps each reflective failure in a RuntimeException, which registerMiPush
     * swallows.
     */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            return (String)Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName", (Class<?>[])new Class[0]).invoke(null, new Object[0]);
        }
        catch (ClassNotFoundException ex) {
            throw new RuntimeException(ex);
        }
        catch (NoSuchMethodException ex2) {
            throw new RuntimeException(ex2);
        }
        catch (IllegalAccessException ex3) {
            throw new RuntimeException(ex3);
        }
        catch (InvocationTargetException ex4) {
            throw new RuntimeException(ex4);
        }
    }
    
    public final void initPush(final Context context) {
        if (this.initialized) {
            return;
        }
        // Test servers skip push and leave initialized false, so a later call checks the server
        // type again.
        if (FbAppConfig.config.getServerType() == FbAppConfig.ServerType.TEST) {
            return;
        }
        this.initialized = true;
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.account.login");
        intentFilter.addAction("user.logout");
        // Registered before any vendor branch, so login and logout events arrive whichever service
        // is chosen, early returns included.
        LocalBroadcast.getInstance(context).registerReceiver(new LoginBroadcastReceiver(this), intentFilter);
        if (DeviceBrand.isWhitelistedDevice()) {
            new TokenFetchThread(context).start();
            return;
        }
        if (DeviceBrand.getBrand().equals("honor")) {
            final Context applicationContext = context.getApplicationContext();
            // Honor push needs an app id and device support; without either it falls back to the
            // token thread, not to MiPush.
            if (StringUtils.isEmpty(this.honorAppId) || !HonorPushClient.getInstance().checkSupportHonorPush(applicationContext)) {
                new TokenFetchThread(context).start();
                return;
            }
            HonorPushClient.getInstance().init(applicationContext, true);
        }
        else if ((DeviceBrand.getBrand().equals("oppo") || DeviceBrand.getBrand().equals("oneplus") || DeviceBrand.getBrand().equals("realme"))
                && !StringUtils.isEmpty(this.heytapAppKey) && !StringUtils.isEmpty(this.heytapAppSecret)) {
            // Reached only for these brands with both Heytap keys set; if either is empty, control
            // falls to the last else-if, which for these brands calls MiPush.
            HeytapPushManager.init(context, false);
            if (!HeytapPushManager.isSupportPush(context)) {
                this.registerMiPush(context);
                return;
            }
            // A new task is made on each pass; the map check under its lock keeps a task already
            // present from running again.
            final PushRegisterTask task = new PushRegisterTask(context);
            final Executor executor = ThreadUtils.getIoPool();
            final ConcurrentHashMap taskPoolMap = TASK_POOL_MAP;
            // A task may only be queued once
            boolean queued = false;
            synchronized (taskPoolMap) {
                if (taskPoolMap.get(task) != null) {
                    Log.e("ThreadUtils", "Task can only be executed once.");
                }
                else {
                    taskPoolMap.put(task, executor);
                    queued = true;
                }
            }
            if (queued) {
                executor.execute(task);
            }
            // Heytap registration goes ahead whether or not the task was queued.
            HeytapPushManager.register(context, this.heytapAppKey, this.heytapAppSecret, new HeytapRegisterCallback(context));
        }
        else if (!DeviceBrand.getBrand().equals("vivo") || Build.VERSION.SDK_INT < 23) {
            this.registerMiPush(context);
        }
        else {
            try {
                PushClient.getInstance(context).initialize();
                // initialize must run before isSupport; unsupported vivo devices fall back to
                // MiPush.
                if (!PushClient.getInstance(context).isSupport()) {
                    this.registerMiPush(context);
                }
                else {
                    PushClient.getInstance(context).turnOnPush(new PushStateListener(context));
                }
            }
            catch (VivoPushException ex) {
                // A VivoPushException leaves push unregistered, with no MiPush fallback, only a
                // PushLog entry carrying the SDK's message and code.
                ex.printStackTrace();
                PushLog.logError(5, ex.getMessage(), ex.getCode());
            }
        }
    }
    
    public final void registerMiPush(final Context context) {
        // Defaults to true, so MiPush still registers if the process name can't be read; otherwise
        // it registers only when the process name equals the package name.
        boolean b = true;
        try {
            b = TextUtils.equals(context.getPackageName(), getCurrentProcessName());
        }
        catch (Throwable t) {}
        if (b) {
            MiPushClient.registerPush(context, this.miAppId, this.miAppKey);
        }
    }
}
