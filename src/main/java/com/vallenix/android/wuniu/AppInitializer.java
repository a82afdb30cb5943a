/*
 * Runs the app's startup wiring once, given the Application, by filling shared singletons and
 * static hooks in a fixed order. Common setup and the app config come first, then the
 * customer-service module, browser parameters and service loader. Two background RxJava jobs are
 * started on the IO scheduler and not awaited, so init returns before they finish. The address
 * database, permission texts and dynamic-resource downloader are set up on the calling thread.
 * Permission lists are replaced in place, so repeated calls do not stack duplicates.
 */
package com.vallenix.android.wuniu;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.vallenix.android.business.common.CommonInitializer;
import com.vallenix.android.business.common.browser.BrowserController;
import com.vallenix.android.business.tiku.common.logic.CdnConfig;
import com.vallenix.android.business.tiku.common.logic.CdnConfigObserver;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.kefu.udesk.UdeskKefuModule;
import com.vallenix.android.lib.dynamic.res.DynamicResLogger;
import com.vallenix.android.lib.dynamic.res.download.DynamicResDownloader;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.wuniu.address.db.AddressDatabase;
import com.vallenix.android.wuniu.common.config.WuniuConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;

import unnamed.AccountLog;
import unnamed.CdnApi;
import unnamed.DefaultLogger;
import unnamed.ErrorConsumer;
import unnamed.ExtraParamsProvider;
import unnamed.RetrofitClient;
import unnamed.PermissionGroup;
import unnamed.PermissionNotice;
import unnamed.ServiceLoaderHelper;
import unnamed.UbbImageResolver;
import unnamed.Warmup;

public final class AppInitializer {

    public static void init(Application application) {
        CommonInitializer.getInstance().init(application);

        WuniuConfig.Config config = WuniuConfig.INSTANCE.getConfig();
        WuniuConfig.INSTANCE.initialize(application);

        // Dereferencing INSTANCE loads and initialises the singleton before the setters below run
        // on it.
        UdeskKefuModule.INSTANCE.getClass();
        UdeskKefuModule.INSTANCE.setAppName("wuniu");
        // The loader is passed as a method reference, so initBusinessConfigDiff runs only when the
        // module calls it, not here.
        UdeskKefuModule.INSTANCE.setConfigLoader(ModuleInitializerBusinessConfigDiffKt::initBusinessConfigDiff);

        BrowserController.extraParams = new ExtraParamsProvider();

        // Double-checked creation: the outer test skips the lock once an instance exists, and the
        // inner test stops a second thread that waited on the lock from replacing the first
        // instance.
        if (ServiceLoaderHelper.instance == null) {
            synchronized (ServiceLoaderHelper.class) {
                if (ServiceLoaderHelper.instance == null) {
                    ServiceLoaderHelper.instance = new ServiceLoaderHelper();
                }
            }
        }
        ServiceLoaderHelper.instance.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        new Warmup();
        dispatcher.getClass();

        // Subscribing and observing on the IO scheduler keeps both the request and the
        // CdnConfigObserver callbacks off the calling thread; init does not wait for the response.
        Observable<BaseRsp<CdnConfig>> cdnRequest = CdnApi.instance.getCdnConfig();
        Scheduler scheduler = Schedulers.io();
        cdnRequest.subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(new CdnConfigObserver());

        UbbView.Selector.getInstance().defaultProcessor = new UbbImageResolver();

        AccountLog.authSdkInfo = "SByxywKPdiSvgU3NsFmU3y68roki3HUW0IvDRa6u7Ahd2C3RwfH4lhqKT2oftjtrGRBI2wb1Py5+qTN03w7cwwslsuJn9VaPoh7gpvLwYL0gfqy6Sv0/ThJqd442cH2vIdLahnG7sFB9qbFpPgafiUyrhhSsWcC7TeQ90WqnSVF9q684+Q9YGDrB6B6tC0y7Nfpv1Op+Lmq3NFijGAsQMmyZUp/agUEOWXZm6MjdXSzAt0w9I1UrGzFetq3a7jX4bSWRmVOzEtWviRKAw2hlIx4G31NCkKexmr38NiiqlaMRjvkMKuKKmtG6Buv5GTBK";

        // Builds the address database: Room looks the generated "_Impl" class up by name and
        // checks the migrations, auto migration specs and type converters against it. The instance
        // is published only after every check passes, so any exception leaves it null.
        if (AddressDatabase.instance == null) {
            Context context = application.getApplicationContext();
            // allowMainThreadQueries stops Room's main-thread check from throwing when DAO calls
            // run on the UI thread; the registered migration is what upgrades an existing
            // "address.db".
            AddressDatabase.instance = Room.databaseBuilder(context, AddressDatabase.class, "address.db")
                    .addMigrations(AddressDatabase.migration)
                    .allowMainThreadQueries()
                    .build();
        }

        // The write and read storage entries carry the same title and text, so both show the same
        // rationale.
        List<PermissionGroup> permissions = new ArrayList<>();
        permissions.add(new PermissionGroup(Manifest.permission.CAMERA,
                "摄像头权限", "用于拍摄或扫码等场景，近景摄像时可能收集您的面部信息，我们将保护您的信息安全。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"));

        permissions.add(new PermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "储存空间权限",
                "用于图片上传下载、课上视频拍照录制等场景"));

        permissions.add(new PermissionGroup(Manifest.permission.READ_EXTERNAL_STORAGE,
                "储存空间权限",
                "用于图片上传下载、课上视频拍照录制等场景"));

        // Clearing and then adding keeps the same shared list object, so any holder of it sees the
        // new entries and a second init does not append copies.
        PermissionGroup.defaults.clear();
        PermissionGroup.defaults.addAll(permissions);

        // Only camera and write storage get a notice here; read storage has none.
        List<PermissionNotice> notices = new ArrayList<>();
        notices.add(new PermissionNotice(Manifest.permission.CAMERA,
                "摄像头权限",
                "关闭后，图片搜题等相关功能将无法正常使用"));

        notices.add(new PermissionNotice(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "存储空间权限",
                "关闭后，图片搜题、上传笔记和保存图片等相关功能将无法正常使用"));

        PermissionNotice.notices.clear();
        PermissionNotice.notices.addAll(notices);

        final DefaultLogger resLogger = new DefaultLogger();
        // The downloader reuses the Retrofit OkHttpClient instance, so both share its settings and
        // connection pool.
        OkHttpClient client = RetrofitClient.getInstance().provideClient();
        FbAppConfig.config.getClass();
        DynamicResLogger.INSTANCE.getClass();
        DynamicResLogger.logger = resLogger;
        // The logger is installed but left switched off.
        DynamicResLogger.enabled = false;
        DynamicResDownloader.INSTANCE.setDefaultOkHttp(client);

        // just(1) emits at once and completes, so the 3-second timeout fires only if emission is
        // held up; the item goes to ErrorConsumer on an IO thread.
        Observable delayed = Observable.just(1).timeout(3L, TimeUnit.SECONDS);
        Scheduler ioScheduler = Schedulers.io();
        delayed.subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe(new ErrorConsumer());
    }
}
