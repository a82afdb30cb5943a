/*
 * Abstract base activity that fixes the setup order and forwards lifecycle events to a
 * subclass-supplied ActivityDelegate. attachBaseContext restarts the timer on windowFocusHelper,
 * runs initBeforeAttach and turns night mode off. onCreate repairs restored-state class loaders on
 * API 28 and 29, sets the content view and injects intent extras. It then creates the delegate and
 * dialog manager, registers an ActivityCallback with ActivityTracker and attaches a focus
 * listener. Activity results and configuration changes fan out to two listener lists, and
 * getResources pins the font scale to 1.
 */
package com.vallenix.android.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.common.annotation.TaskMovedOnBack;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.util.FrameBlockRate;
import com.vallenix.android.util.FrameFrozenDetector;
import com.vallenix.android.util.WindowFocusListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActivityDelegate;
import unnamed.ActivityLaunchTime;
import unnamed.ActivityTracker;
import unnamed.Analytics;
import unnamed.AppElapsedTimer;
import unnamed.AppLogger;
import unnamed.BroadcastHandler;
import unnamed.BroadcastRegistry;
import unnamed.ConfigurationListener;
import unnamed.IntentUtils;
import unnamed.MoshiAdapters;
import unnamed.PageHelper;
import unnamed.ResourceIds;
import unnamed.Router;
import unnamed.ViewBindingUtil;

/**
 * Subclasses implement initBeforeAttach and createDelegate; the delegate must be non-null because
 * onCreate and most lifecycle callbacks dereference it without a check.
 */
public abstract class FbActivity extends AppCompatActivity implements BroadcastHandler, BroadcastRegistry.BroadcastListener {
    /**
     * Null until onCreate assigns it, so it is unavailable during attachBaseContext and
     * initBeforeAttach.
     */
    public PageHelper pageHelper;

    public FbActivity() {
        String name = getClass().getName();
        new AtomicInteger(0);
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("resourceName cannot be empty or null!");
        }
    }

    /**
     * False from construction and after each onResume, true after each onPause; it is set only
     * after the delegate has seen the event.
     */
    public boolean paused = false;

    /**
     * Built with this activity at construction. attachBaseContext gives it a fresh timer, onCreate
     * attaches its focus listener, and every touch, key event and onDestroy resets it.
     */
    public final ActivityLaunchTime windowFocusHelper = new ActivityLaunchTime(this);

    /**
     * Subscribes this activity to the "kill.activity" and "update.theme" actions; both arrive at
     * onBroadcast, which is empty here, so a subclass overrides it to react.
     */
    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = new BroadcastRegistry();
        broadcastRegistry.register("kill.activity", this);
        broadcastRegistry.register("update.theme", this);
        return broadcastRegistry;
    }

    @Override
    public void onBroadcast(Intent intent) {

    }

    /**
     * The timer is replaced first so that it spans initBeforeAttach, and night mode is set on the
     * delegate before super attaches the base context. Since super has not run yet,
     * initBeforeAttach has no base context and must not call Context methods that need one.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        windowFocusHelper.elapsedTimer = new AppElapsedTimer();

        initBeforeAttach();

        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.P) {
                // Android 9/10 上恢复状态前，先为保存的 Bundle 设置当前类的 ClassLoader
                savedInstanceState.setClassLoader(getClass().getClassLoader());
                // Each Bundle value under the androidx saved-state registry key gets the same
                // class loader, so app Parcelables inside it can be unmarshalled; non-Bundle
                // values and a missing registry bundle are skipped.
                Bundle registryState = savedInstanceState.getBundle(
                        "androidx.lifecycle.BundlableSavedStateRegistry.key");
                if (registryState != null) {
                    Set<String> registryKeys = registryState.keySet();
                    if (registryKeys != null) {
                        for (String key : registryKeys) {
                            Object value = registryState.get(key);
                            Bundle entry;
                            if (value instanceof Bundle) {
                                entry = (Bundle) value;
                            } else {
                                entry = null;
                            }
                            if (entry == null) {
                                continue;
                            }
                            entry.setClassLoader(getClass().getClassLoader());
                        }
                    }
                }
            }
        }
        // Must follow the class-loader step, because super.onCreate restores state from this
        // bundle.
        super.onCreate(savedInstanceState);
        new FrameBlockRate(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new FrameFrozenDetector(this);
        }
        Intent intent = getIntent();
        Collection<String> keys;
        String savedKeys;
        // savedKeys joins the saved-state keys with ";" for the log, e.g. keys a and b give "a;b".
        // A null key leaves an empty slot, and no state or no keys give an empty string.
        if (savedInstanceState != null && (keys = savedInstanceState.keySet()) != null && !keys.isEmpty()) {
            // 以 ";" 拼接保存状态中的所有 key
            String[] keyArray = savedInstanceState.keySet().toArray(new String[0]);
            if (keyArray == null) {
                savedKeys = null;
            } else if (keyArray.length > 0) {
                StringBuilder builder = new StringBuilder(keyArray.length * 16);
                for (int i = 0; i < keyArray.length; i++) {
                    if (i > 0) {
                        builder.append(";");
                    }
                    if (keyArray[i] != null) {
                        builder.append(keyArray[i]);
                    }
                }
                savedKeys = builder.toString();
            } else {
                savedKeys = "";
            }
        } else {
            savedKeys = "";
        }
        AppLogger.logger.debug(ExternalMarker.create("page", "page", getClass().getName()),
                String.format("%s %s onCreate\n    getIntent: %s\n    savedInstanceState: %s",
                        getClass().getName(),
                        hashCode(), IntentUtils.toLogString(intent), savedKeys));
        pageHelper = new PageHelper(this);
        // A nonzero layout id is inflated and bound. Zero, the default, falls back to
        // ViewBindingUtil, and if that returns null no content view is set.
        if (getContentLayoutId() != 0) {
            setContentView(getContentLayoutId());
            // Binding runs on the decor view after setContentView, so the bound views already
            // exist.
            ButterKnife.bind(this, getWindow().getDecorView());
        } else {
            View contentView = ViewBindingUtil.bindViews(this, BaseActivity.class,
                    getLayoutInflater(), null, false);
            if (contentView != null) {
                setContentView(contentView);
            }
        }
        // The default returns ResourceIds.content_bg; a subclass returns 0 to keep the theme's
        // window background.
        if (getBackgroundResId() != 0) {
            getWindow().setBackgroundDrawableResource(getBackgroundResId());
        }

        Router.getInstance().getClass();
        Intent intent1 = getIntent();
        // Extras are injected only when both the intent and its extras are non-null, and before
        // createDelegate runs.
        if (!(intent1 == null || intent1.getExtras() == null)) {
            MoshiAdapters.injectExtras(intent1.getExtras(), this);
        }

        // The delegate is created after the content view and extras are in place, and it receives
        // the same saved state.
        delegate = createDelegate();
        delegate.onCreate(savedInstanceState);
        dialogManager = new DialogManager(getLifecycle());
        activityCallback = new ActivityCallback();
        // Lazily creates the shared ActivityTracker under its class lock; onDestroy repeats this
        // check before removing the token.
        if (ActivityTracker.instance == null) {
            synchronized (ActivityTracker.class) {
                if (ActivityTracker.instance == null) {
                    ActivityTracker.instance = new ActivityTracker();
                }
            }
        }
        // onDestroy removes this same instance from the tracker.
        ActivityTracker.instance.callbacks.add(activityCallback);
        ActivityLaunchTime helper = windowFocusHelper;
        // Runs only while the helper's activity is reachable and has a content view. A listener
        // stored by an earlier call is removed before the new one is added and stored, so the
        // helper keeps one listener on the observer.
        Activity activity = helper.activityRef.get();
        if (activity != null) {
            View content = activity.findViewById(android.R.id.content);
            if (content != null) {
                ViewTreeObserver observer = content.getViewTreeObserver();
                WindowFocusListener oldListener = helper.focusListener;
                if (oldListener != null) {
                    observer.removeOnWindowFocusChangeListener(oldListener);
                }
                observer.addOnWindowFocusChangeListener(helper.focusListener = new WindowFocusListener(helper));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Runs super first, then the delegate, then drops the tracker token if one was created,
        // and finally resets windowFocusHelper.
        super.onDestroy();
        AppLogger.logger.debug(ExternalMarker.create("page", "page", getClass().getName()),
                String.format("%s %s onDestroy",
                        getClass().getName(),
                        hashCode()));
        delegate.onDestroy();
        if (activityCallback != null) {
            if (ActivityTracker.instance == null) {
                synchronized (ActivityTracker.class) {
                    if (ActivityTracker.instance == null) {
                        ActivityTracker.instance = new ActivityTracker();
                    }
                }
            }
            ActivityTracker.instance.callbacks.remove(activityCallback);
        }
        windowFocusHelper.reset();
    }

    /**
     * onActivityResult reads this list in insertion order; copy-on-write lets listeners add or
     * remove themselves while a dispatch iterates.
     */
    public final CopyOnWriteArrayList<ResultListener> resultListeners
            = new CopyOnWriteArrayList<>();

    /**
     * Returning true consumes the result and stops later listeners; super.onActivityResult still
     * runs.
     */
    public interface ResultListener {

        boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    public final CopyOnWriteArrayList<ConfigurationListener> configurationListeners
            = new CopyOnWriteArrayList<>();

    /**
     * Only logs the new intent; setIntent is not called, so getIntent keeps returning the intent
     * that started the activity.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.logger.debug(
                ExternalMarker.create("page", "page", getClass().getName()),
                String.format("%s %s onNewIntent \nintent: %s",
                        getClass().getName(), hashCode(),
                        IntentUtils.toLogString(intent)));
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate.getClass();
    }

    public String getPageName() {
        return getClass().getName();
    }

    public ActivityCallback activityCallback;
    public ActivityDelegate<?> delegate;
    public DialogManager dialogManager;

    @Override
    public final void onStart() {
        super.onStart();
        delegate.getClass();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this activity as the runtime's current activity and replaces its handler with
        // one bound to the calling thread's looper, which is the main thread during onResume.
        BaseRuntime runtime = BaseRuntime.getRuntime();
        runtime.currentActivity = this;
        runtime.handler = new Handler();
        delegate.onResume();
        paused = false;
        Analytics.instance.getClass();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
        paused = true;
        Analytics.instance.getClass();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.getClass();
    }

    /**
     * Stops at the first listener returning true; if the first returns false and the second true,
     * a third is never called. super is called in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        for (ResultListener resultListener : resultListeners) {
            if (resultListener.onActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 可以覆写这个方法来处理默认消失的逻辑, 也可以调用super执行默认的消失逻辑
     */
    @Override
    public void onBackPressed() {
        // The annotation is read from the class of delegate.activity, not from this class, and
        // that field must be non-null.
        Activity activity = delegate.activity;
        boolean handler;
        if (activity.getClass().isAnnotationPresent(TaskMovedOnBack.class)) {
            // 标注了 TaskMovedOnBack 的页面，返回时整个任务移到后台
            handler = true;
            activity.moveTaskToBack(true);
        } else {
            handler = false;
        }

        // Without the annotation the default back handling runs, and any exception it throws is
        // logged and swallowed.
        if (!handler) {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                AppLogger.logger.error(ExternalMarker.create("FbActivity"), "super.onBackPressed failed", e);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public final boolean onOptionsItemSelected(MenuItem item) {
        delegate.getClass();
        // Tracked once after super; super's result is returned unchanged.
        boolean z = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return z;
    }

    @NonNull
    public final CopyOnWriteArrayList<ConfigurationListener> getConfigurationListeners() {
        return configurationListeners;
    }

    /**
     * onCreate reads this twice, so an override should return the same value each time.
     */
    public int getContentLayoutId() {
        return 0;
    }

    public int getBackgroundResId() {
        return ResourceIds.content_bg;
    }

    /**
     * Forces fontScale back to 1 so the system font-size setting does not scale text; e.g. 1.3
     * becomes 1.0. updateConfiguration writes to the Resources returned by super, so later calls
     * find 1 and skip the update.
     */
    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1f) {
            //非默认值
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration,
                    resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Listeners get no arguments and run after super, so they must read the current
        // configuration themselves.
        super.onConfigurationChanged(newConfig);
        for (ConfigurationListener configurationListener : getConfigurationListeners()) {
            configurationListener.onConfigurationChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch resets windowFocusHelper before the event is dispatched; dispatchKeyEvent
        // does the same for keys.
        windowFocusHelper.reset();
        return super.dispatchTouchEvent(event);

    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        windowFocusHelper.reset();
        return super.dispatchKeyEvent(event);
    }

    /**
     * Called from attachBaseContext, before the base context is attached and before onCreate.
     */
    public abstract void initBeforeAttach();

    /**
     * Called once in onCreate; the result is stored in delegate and must be non-null.
     */
    public abstract ActivityDelegate<?> createDelegate();
}
