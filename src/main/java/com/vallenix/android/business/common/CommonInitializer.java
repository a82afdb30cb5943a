/*
 * Process-wide singleton that sets up shared business features when init runs with a context. It
 * first marks the preferences cache with version 1, then starts a remote config request on the io
 * scheduler, with handlers for success, error and completion. Last, it registers a local broadcast
 * receiver for the "question.submit.succ" action. The stored context is used for that
 * registration.
 */
package com.vallenix.android.business.common;

import android.content.Context;
import android.content.IntentFilter;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiHosts;
import unnamed.ErrorConsumer;
import unnamed.LocalBroadcast;
import unnamed.PrefsCache;
import unnamed.RemoteConfigSignaller;
import unnamed.RetrofitClient;
import unnamed.SubmitBroadcastListener;
import unnamed.SubmitSuccessHandler;
import unnamed.SuccessConsumer;

public final class CommonInitializer {

   /*
   Features
   1. 远程配置 RemoteConfig
   2. 通知  Notification
   3. 缓存 Cache
    */

    public static CommonInitializer instance;

    public static CommonInitializer getInstance() {
        // Double-checked creation so that concurrent first calls share a single instance.
        if (instance == null) {
            synchronized (CommonInitializer.class) {
                if (instance == null) {
                    instance = new CommonInitializer();
                }
            }
        }
        return instance;
    }

    public Context context;
    public static final ExternalMarker marker = ExternalMarker.create("business_common");

    public final void init(Context context) {
        this.context = context;
        //============== Init Cache =================
        Integer cacheVersion = PrefsCache.get("business.common.pref", "version", 0);
        if (cacheVersion < 1) {
            PrefsCache.write("business.common.pref", "version", 1);
        }
        // ======================== Init RemoteConfig ======
        RetrofitClient factory = RetrofitClient.getInstance(2);
        String androidUrl = ApiHosts.getBaseUrl() + "/android";
        String v3Url = androidUrl + "/v3";
        Object api = factory.create(RemoteConfig.RemoteConfigApi.class, v3Url + "/");
        Single<BaseRsp<RemoteConfig.RemoteConfigData>> fetchConfig = ((RemoteConfig.RemoteConfigApi) api).getConfig();
        Scheduler scheduler = Schedulers.io();
        // Both the request and its callbacks run on io threads, so the success and error handlers
        // do not run on the main thread.
        Single<BaseRsp<RemoteConfig.RemoteConfigData>> observeOn = fetchConfig.subscribeOn(scheduler).observeOn(scheduler);
        RemoteConfigSignaller finallyAction = new RemoteConfigSignaller();
        // The finally action runs after success or error, and also on disposal, so the signal
        // fires whatever the outcome.
        Single single = new SingleDoFinally<>(observeOn, finallyAction);
        LoadConfigSuccessHandler onSuccess = LoadConfigSuccessHandler.INSTANCE;
        SuccessConsumer successConsumer = new SuccessConsumer(onSuccess);
        LoadConfigErrorHandler onError = LoadConfigErrorHandler.INSTANCE;
        ErrorConsumer errorConsumer = new ErrorConsumer(onError);
        single.subscribe(new ConsumerSingleObserver<>(successConsumer, errorConsumer));
        //==========================Init Notification================================
        SubmitSuccessHandler handler = SubmitSuccessHandler.getInstance();
        // Reads the context back from the singleton, which is the one just stored when init is
        // called on the shared instance.
        LocalBroadcast broadcast = LocalBroadcast.getInstance(getInstance().context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("question.submit.succ");
        broadcast.registerReceiver(new SubmitBroadcastListener(handler), filter);
    }
}
