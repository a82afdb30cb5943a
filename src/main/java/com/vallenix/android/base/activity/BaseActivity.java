/*
 * Base activity for shared screen behavior and Sensors Analytics page tracking. On touch-down it
 * makes sure the TouchTimeTracker singleton exists, and it drops two exception types thrown while
 * touches are dispatched. On create it colors the status bar, and on finish it plays an exit
 * animation chosen by launch extras. Each resume compares the Sensors preset properties with a
 * cache in SensorContextHolder; when the user, the cache age or the contents differ, it makes a
 * new client context id and sends it with those properties to an Aliyun log store. Launches record
 * the current page name as the previous page, and three nested dialogs give shared loading and tip
 * screens.
 */
package com.vallenix.android.base.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.aliyun.sls.android.producer.Log;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.log.aliyun.AliLogClient;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityDelegate;
import unnamed.ColorRes;
import unnamed.LogStoreManager;
import unnamed.LogStoreProvider;
import unnamed.SensorContextHolder;
import unnamed.StringResIds;
import unnamed.TouchTimeTracker;

public abstract class BaseActivity extends FbActivity implements ScreenAutoTracker {

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger-down of a gesture creates the tracker, using double-checked
        // locking so concurrent callers build one instance.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (TouchTimeTracker.instance == null) {
                synchronized (TouchTimeTracker.class) {
                    if (TouchTimeTracker.instance == null) {
                        TouchTimeTracker.instance = new TouchTimeTracker();
                    }
                }
            }
            System.currentTimeMillis();
        }

        try {
            return super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void finish() {
        // Both animations are read from the intent that launched this activity; if both extras are
        // true, the up-down animation is set last and replaces the left-right one.
        super.finish();
        if (getIntent().getBooleanExtra("anim_left_right", false)) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out);
        }
        if (getIntent().getBooleanExtra("anim_up_down", false)) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_top_down);
        }
    }

    @Override
    public final String getScreenUrl() {
        return getClass().getName();
    }

    @Override
    public final JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", getPageName());
        return properties;
    }

    @Override
    public final void onBroadcast(Intent intent) {
    }

    @Override
    public final void initBeforeAttach() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int titleBarBgColor = getResources().getColor(ColorRes.title_bar_bg_default);
        int statusBarBgColor = getResources().getColor(ColorRes.title_bar_bg_default);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //转载window进行更改
            Window window = getWindow();
            //设置flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //取消透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加颜色
            window.setStatusBarColor(statusBarBgColor);
        }
        // Both colors read the same resource, so this comparison holds and the light-status-bar
        // flag (dark icons) is added; the else path would clear it.
        if (statusBarBgColor == titleBarBgColor) {
            //设置状态栏字体颜色为黑色
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 23) {
                //获取根布局
                View view = window.getDecorView();
                if (view != null) {
                    int vis = view.getSystemUiVisibility();
                    //为Android6之后设置字体颜色为黑色
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    view.setSystemUiVisibility(vis);
                }
            }
        } else {
            //设置字体颜色为白色
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= 23) {
                //获取根布局
                View view = window.getDecorView();
                if (view != null) {
                    int vis = view.getSystemUiVisibility();
                    //为Android6之后还原字体颜色为白色
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    view.setSystemUiVisibility(vis);
                }
            }

        }
    }

    @Override
    public final ActivityDelegate createDelegate() {
        return new ActivityDelegate<>(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorContextHolder holder = SensorContextHolder.INSTANCE;
        // Nothing is compared, cached or logged while the holder is disabled.
        if (!SensorContextHolder.enabled) {
            return;
        }
        JSONObject presetProperties = SensorsDataAPI.sharedInstance().getPresetProperties();
        boolean contextRollBackImmediate = false;
        // Any one of these forces a refresh: a different user id, no cache yet, a cache older than
        // cacheDurationMs, or a different number of keys.
        if (SensorContextHolder.userId != SensorContextHolder.lastUserId || SensorContextHolder.lastProperties == null || System.currentTimeMillis() - SensorContextHolder.lastUpdateTime > SensorContextHolder.cacheDurationMs || SensorContextHolder.lastProperties.length() != presetProperties.length()) {
            contextRollBackImmediate = true;
        }
        if (!contextRollBackImmediate) {
            // With equal key counts, each value is compared with the cached value for the same
            // key, and any difference forces a refresh.
            Iterator<String> iterator = presetProperties.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    Object value = presetProperties.get(key);
                    JSONObject lastProperties = SensorContextHolder.lastProperties;
                    if (!Objects.equals(lastProperties != null ? lastProperties.get(key) : null, value)) {
                        contextRollBackImmediate = true;
                    }
                } catch (JSONException e) {
                    // a key missing from the cached properties counts as a change
                    contextRollBackImmediate = true;
                }
            }
        }
        if (contextRollBackImmediate) {
            // The cache is replaced before logging, so the next resume compares against these
            // properties even if logging is skipped.
            SensorContextHolder.lastProperties = presetProperties;
            SensorContextHolder.lastUpdateTime = System.currentTimeMillis();
            SensorContextHolder.lastUserId = SensorContextHolder.userId;
            // The old id is cleared first, so an empty property set leaves no client context id at
            // all.
            SensorContextHolder.clientContextId = null;

            if (presetProperties != null && presetProperties.length() > 0) {
                String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
                long ts = System.currentTimeMillis();
                String id = "" + SensorContextHolder.userId + anonymousId + ts;
                // hex MD5 of user id, anonymous id and time
                String clientContextId;
                if (id != null && id.length() != 0) {
                    byte[] bytes = id.getBytes();
                    byte[] digest = null;
                    if (bytes != null && bytes.length > 0) {
                        try {
                            MessageDigest md5 = MessageDigest.getInstance("MD5");
                            md5.update(bytes);
                            digest = md5.digest();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                    }
                    // MD5 gives 16 bytes, or 32 hex characters, and only the first 20 are kept, so
                    // a user id, anonymous id and timestamp make one 20-character id.
                    clientContextId = ConvertUtils.bytes2HexString(digest);
                } else {
                    clientContextId = "";
                }
                if (clientContextId.length() > 20) {
                    clientContextId = clientContextId.substring(0, 20);
                }
                SensorContextHolder.clientContextId = clientContextId;
                HashMap<String, String> map = new HashMap<>();
                map.put("client_context_id", SensorContextHolder.clientContextId);
                map.put("anonymous_id", anonymousId);
                // A user id of 0 gives is_login "false" and no uid entry; a positive id such as 42
                // gives "true" and uid "42".
                map.put("is_login", String.valueOf(SensorContextHolder.userId > 0));
                long userId = SensorContextHolder.userId;
                if (userId != 0) {
                    map.put("uid", String.valueOf(userId));
                }
                map.put("ts", String.valueOf(ts));
                try {
                    // Preset properties are added last, so a preset key with the same name as an
                    // earlier entry replaces it; a JSONException stops the copy but keeps the keys
                    // already added.
                    Iterator<String> iterator = presetProperties.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        map.put(key, presetProperties.get(key).toString());
                    }
                } catch (JSONException e) {
                }
                // Locking on the holder lets concurrent resumes create the shared log client just
                // once and add logs to it one at a time.
                synchronized (holder) {
                    if (SensorContextHolder.logClient == null) {
                        Application application = Utils.getApp();
                        LogStoreManager manager = LogStoreManager.getInstance();
                        LogStoreProvider provider = new LogStoreProvider(manager, "sensorLogStore");
                        SensorContextHolder.logClient = new AliLogClient(application, provider, 30000, "sensor");
                    }
                    Log log = new Log();
                    for (String key : map.keySet()) {
                        log.putContent(key, map.get(key));
                    }
                    AliLogClient logClient = SensorContextHolder.logClient;
                    logClient.addLog("client_context_id", log);
                }
            }
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        String prevPage = getPageName();
        if (intent != null) {
            // A previous page set by the caller is kept and not overwritten by this activity's
            // page name.
            if (!intent.hasExtra("com.vallenix.android.log.event.prev_page")) {
                intent.putExtra("com.vallenix.android.log.event.prev_page", prevPage);
            }
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    public static class LoadingDataDialog extends ProgressDialogFragment {

        @Override
        public final String getTitle() {
            return getString(StringResIds.loading);
        }
    }

    public static class ModelLoadingDialog extends ProgressDialogFragment {

        @Override
        public final String getTitle() {
            return getString(StringResIds.loading);
        }

        @Override
        public final void onCancel() {
            super.onCancel();
            getActivity().finish();
        }
    }


    public static class TipDialog extends FbAlertDialogFragment {

        public String message;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                message = getArguments().getString("tip.message");
            }
        }

        @Override
        public final String getTitleText() {
            return message;
        }

        @Override
        public final String getNegativeText() {
            return "";
        }
    }
}
