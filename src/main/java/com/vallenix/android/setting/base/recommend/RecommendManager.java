/*
 * Keeps a lazily created single RecommendManager and stores recommendation config per user in the
 * "business_setting" preferences. The first getInstance call also registers a local-broadcast
 * receiver for "action.account.login". On each login it fetches the config again, and
 * RecommendConfigFetchObserver saves it under the new user's key. saveConfig is static and does
 * not use the manager passed to it.
 */
package com.vallenix.android.setting.base.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.vallenix.android.common.BaseRuntime;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.DefaultConsumer;
import unnamed.JsonUtils;
import unnamed.LocalBroadcast;
import unnamed.PrefStore;
import unnamed.RecommendApi;
import unnamed.UserManager;

public final class RecommendManager {
    public static RecommendManager instance;

    public static void saveConfig(RecommendManager recommendManager, RecommendConfig recommendConfig) {
        // The key is this prefix followed by the current user id, so user id 42 gives
        // "setting.recommend42" and each account keeps a separate entry; apply() writes to disk
        // asynchronously.
        String str = "setting.recommend";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(UserManager.getInstance().getUserId());
        PrefStore.get("business_setting").preferences.edit().putString(stringBuilder.toString(), JsonUtils.toJson(recommendConfig)).apply();
    }

    public static RecommendManager getInstance() {
        // The second check inside the lock ensures that concurrent first calls create one instance
        // and register the login receiver once.
        if (instance == null) {
            Object obj = RecommendManager.class;
            synchronized (obj) {
                if (instance == null) {
                    instance = new RecommendManager();
                    // Reload the config for the new account after each login
                    LocalBroadcast.getInstance(BaseRuntime.getRuntime().application).register(new BroadcastReceiver() {
                        public static final int RECEIVER_ID = 0;

                        @Override
                        public final void onReceive(Context context, Intent intent) {
                            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                            // The static field is read when the broadcast arrives, by which point
                            // getInstance has already assigned it.
                            RecommendManager recommendManager = RecommendManager.instance;
                            DefaultConsumer consumer = new DefaultConsumer(2);
                            // The fetched config is handed to a DefaultConsumer built with code 2,
                            // after the observer has saved it.
                            RecommendApi.getInstance().getConfig().subscribe(new RecommendConfigFetchObserver(recommendManager, consumer));
                        }
                    }, new IntentFilter("action.account.login"));
                }
            }
        }
        return instance;
    }
}
