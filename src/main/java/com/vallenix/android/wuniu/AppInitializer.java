package com.vallenix.android.wuniu;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import androidx.room.RoomDatabase;

import com.vallenix.android.business.common.CommonInitializer;
import com.vallenix.android.business.common.browser.BrowserController;
import com.vallenix.android.business.tiku.common.logic.CdnConfig;
import com.vallenix.android.business.tiku.common.logic.CdnConfigManager$init$1;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.kefu.udesk.UdeskKefuModule;
import com.vallenix.android.lib.dynamic.res.DynamicResLogger;
import com.vallenix.android.lib.dynamic.res.download.DynamicResDownloader;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.wuniu.address.db.AddressDatabase;
import com.vallenix.android.wuniu.common.config.WuniuConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.AccountLog;
import unnamed.CdnApi;
import unnamed.ClosingOpenHelper;
import unnamed.DbMigration;
import unnamed.DefaultLogger;
import unnamed.Dispatcher;
import unnamed.ErrorConsumer;
import unnamed.ExecutorHolder;
import unnamed.ExtraParamsProvider;
import unnamed.MigrationSpec;
import unnamed.RetrofitClient;
import unnamed.OpenHelperFactory;
import unnamed.PermissionGroup;
import unnamed.PermissionNotice;
import unnamed.QueryExecutor;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ServiceLoaderHelper;
import unnamed.SqliteOpenHelperWrapper;
import unnamed.UbbImageResolver;
import unnamed.Warmup;
import io.reactivex.Scheduler;

public final class AppInitializer {

    /**
     * Sets process-wide static fields and starts background requests. A repeated call replaces the
     * permission lists, but the address database is built only once.
     */
    public static void init(Application application) {
        CommonInitializer.getInstance().init(application);

        WuniuConfig.Config config = WuniuConfig.config;
        WuniuConfig.initialize(application);

        UdeskKefuModule.Companion.getClass();
        UdeskKefuModule.appName = "wuniu";
        UdeskKefuModule.configLoader = new ModuleInitializer$initBusinessConfigDiff$1(null);

        BrowserController.extraParams = new ExtraParamsProvider();

        // The field is checked again inside the lock, so two threads racing here still create only
        // one instance.
        if (ServiceLoaderHelper.instance == null) {
            synchronized (ServiceLoaderHelper.class) {
                if (ServiceLoaderHelper.instance == null) {
                    ServiceLoaderHelper.instance = new ServiceLoaderHelper();
                }
            }
        }
        ServiceLoaderHelper.instance.getClass();
        Dispatcher dispatcher = Dispatcher.getInstance();
        new Warmup();
        dispatcher.getClass();

        Observable<BaseRsp<CdnConfig>> cdnRequest = CdnApi.instance.getCdnConfig();
        Scheduler scheduler = Schedulers.io();
        // Both the request and its callback run on the io scheduler, so the callback runs off the
        // main thread.
        cdnRequest.subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(new CdnConfigManager$init$1());

        UbbView.Companion.getInstance().defaultProcessor = new UbbImageResolver();

        AccountLog.appKey = "SByxywKPdiSvgU3NdQsR4j87hjvh5PFT7LpDZe5p3Lng2G9VcgA8nbmPB1bgwsreUUCM1jh4Pw3+pVM52j9khrqovoYe4VvIfz9dtdGhWA3osrr7Nr6/VoYao544hU2kNaJdfrJ5hQD7urYeUobtgBqljbYxTzL4AmF55DsyUSW5r796+M3VXHzK2C4vC3b0Dzlb3Jy+Gvs9FZchDJqDGjaIYm/rvJVKJNWn9LtrHBvSn0b9S3KkEwHfpf4l4oG7eUNEvHMiYnTjfUUEf6pnPx8S40WMuNirhd90AtdbnxIUhqyHHzMZuvE2Dpe1UXFL";

        // Builds the address database: the generated "_Impl" class is looked up by name,
        // then auto migration specs and type converters are matched against the configuration.
        if (AddressDatabase.instance == null) {
            Context context = application.getApplicationContext();
            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
            RoomDatabase.b migrationContainer = new RoomDatabase.b();
            DbMigration[] migrations = {AddressDatabase.migration};
            HashSet versions = new HashSet<>();
            DbMigration migration = migrations[0];
            versions.add(migration.startVersion);
            versions.add(migration.endVersion);
            migrationContainer.a(migrations);
            // This check comes after the migrations are registered but before any configuration is
            // built.
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            QueryExecutor ioExecutor = ExecutorHolder.ioExecutor;
            OpenHelperFactory helperFactory = new OpenHelperFactory();
            androidx.room.a configuration = new androidx.room.a(context, "address.db", helperFactory,
                    migrationContainer, true, journalMode.resolve(context), ioExecutor, ioExecutor, true);
            String packageName = AddressDatabase.class.getPackage().getName();
            String canonicalName = AddressDatabase.class.getCanonicalName();
            // For the top-level AddressDatabase this gives "AddressDatabase_Impl". A nested
            // Outer.Inner would give "Outer_Inner_Impl", because the package prefix and its dot
            // are stripped first.
            String implName = (!packageName.isEmpty()
                    ? canonicalName.substring(packageName.length() + 1)
                    : canonicalName).replace('.', '_') + "_Impl";
            Object created;
            try {
                // The generated class is loaded and initialized through AddressDatabase's own
                // class loader, so both must ship in the same loader.
                created = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                        AddressDatabase.class.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + AddressDatabase.class.getCanonicalName()
                        + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + AddressDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of "
                        + AddressDatabase.class.getCanonicalName());
            }
            RoomDatabase database = (RoomDatabase) created;
            // The open helper is created before the spec and converter checks, so a failed check
            // still leaves a helper built.
            database.c = database.d(configuration);
            Set requiredSpecs = database.f();
            BitSet usedSpecs = new BitSet();
            Iterator specIterator = requiredSpecs.iterator();
            List specs;
            while (true) {
                boolean hasNext = specIterator.hasNext();
                HashMap specMap = database.g;
                specs = configuration.f;
                int index = -1;
                if (!hasNext) {
                    break;
                }
                Class specClass = (Class) specIterator.next();
                // The scan runs from the end, so when several configured specs match, the last one
                // added wins. Only that one is marked used.
                for (int j = specs.size() - 1; j >= 0; j--) {
                    if (specClass.isAssignableFrom(specs.get(j).getClass())) {
                        usedSpecs.set(j);
                        index = j;
                        break;
                    }
                }
                // An index of -1 means no configured spec matched this required class.
                if (index < 0) {
                    throw new IllegalArgumentException("A required auto migration spec ("
                            + specClass.getCanonicalName() + ") is missing in the database configuration.");
                }
                specMap.put(specClass, (MigrationSpec) specs.get(index));
            }
            // Every configured spec must match some required class. An unused extra is rejected,
            // not ignored.
            for (int i = specs.size() - 1; i >= 0; i--) {
                if (!usedSpecs.get(i)) {
                    throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                }
            }
            for (DbMigration autoMigration : (List<DbMigration>) database.e()) {
                RoomDatabase.b container = configuration.d;
                // An auto migration is added only when no migration is registered for its start
                // version, so an explicit migration from that version wins.
                if (!Collections.unmodifiableMap(container.a).containsKey(autoMigration.startVersion)) {
                    container.a(autoMigration);
                }
            }
            SqliteOpenHelperWrapper copyHelper =
                    (SqliteOpenHelperWrapper) RoomDatabase.j(SqliteOpenHelperWrapper.class, database.c);
            // The configuration is handed over only when a helper of this wrapper type is found.
            if (copyHelper != null) {
                copyHelper.configuration = configuration;
            }
            if ((ClosingOpenHelper) RoomDatabase.j(ClosingOpenHelper.class, database.c) != null) {
                database.d.getClass();
                throw null;
            }
            // AUTOMATIC was already resolved against the context when the configuration was built.
            // WAL is enabled only if that resolved to write-ahead logging.
            boolean walEnabled = configuration.h == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            database.c.setWriteAheadLoggingEnabled(walEnabled);
            database.f = null;
            database.b = configuration.i;
            new ArrayDeque<>();
            database.e = configuration.g;
            Map requiredConverters = database.g();
            BitSet usedConverters = new BitSet();
            Iterator converterIterator = requiredConverters.entrySet().iterator();
            List<Object> converters;
            while (true) {
                boolean hasNext = converterIterator.hasNext();
                converters = configuration.e;
                if (!hasNext) {
                    break;
                }
                Map.Entry entry = (Map.Entry) converterIterator.next();
                Class daoClass = (Class) entry.getKey();
                for (Class converterClass : (List<Class>) entry.getValue()) {
                    // This is the same backward search as for specs: the last matching converter
                    // wins, and -1 marks a miss.
                    int i = converters.size() - 1;
                    while (true) {
                        if (i < 0) {
                            i = -1;
                            break;
                        }
                        if (converterClass.isAssignableFrom(converters.get(i).getClass())) {
                            usedConverters.set(i);
                            break;
                        }
                        i--;
                    }
                    if (i < 0) {
                        throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                + daoClass.getCanonicalName() + " is missing in the database configuration.");
                    }
                    // The converter is keyed by the requested class, so one converter matching
                    // several requested classes is stored once per class.
                    database.k.put(converterClass, converters.get(i));
                }
            }
            // Each configured converter must satisfy at least one request, or building fails.
            for (int i = converters.size() - 1; i >= 0; i--) {
                if (!usedConverters.get(i)) {
                    Object converter = converters.get(i);
                    throw new IllegalArgumentException("Unexpected type converter " + converter
                            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }
            // The instance is published only after every check passes, so any exception leaves it
            // null.
            AddressDatabase.instance = (AddressDatabase) database;
        }

        List<PermissionGroup> permissions = new ArrayList<>();
        permissions.add(new PermissionGroup(Manifest.permission.CAMERA,
                "摄像头权限", "用于拍摄或扫码等场景，近景摄像时可能收集您的面部信息，我们将保护您的信息安全。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"));

        // Read and write storage share one title and description.
        permissions.add(new PermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "储存空间权限",
                "用于图片上传下载、课上视频拍照录制等场景"));

        permissions.add(new PermissionGroup(Manifest.permission.READ_EXTERNAL_STORAGE,
                "储存空间权限",
                "用于图片上传下载、课上视频拍照录制等场景"));

        // The list is cleared before filling, so a repeated init replaces the entries instead of
        // duplicating them.
        PermissionGroup.groups.clear();
        PermissionGroup.groups.addAll(permissions);

        // Notices cover only camera and write storage; read storage has no notice.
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
        OkHttpClient client = RetrofitClient.getInstance().provideClient();
        FbAppConfig.config.getClass();
        DynamicResLogger.INSTANCE.getClass();
        DynamicResLogger.logger = resLogger;
        // A logger is installed but left disabled.
        DynamicResLogger.enabled = false;
        // Dynamic resource downloads reuse the shared OkHttp client instead of building their own.
        DynamicResDownloader.INSTANCE.setDefaultOkHttp(client);

        // Emits 1 on the io scheduler with a 3-second timeout; any error goes to the error
        // consumer.
        Observable delayed = Observable.just(1).timeout(3L, TimeUnit.SECONDS);
        Scheduler ioScheduler = Schedulers.io();
        delayed.subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe(new ErrorConsumer());
    }
}
