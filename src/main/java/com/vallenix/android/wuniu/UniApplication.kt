/*
 * Bootstraps each app process as a Tinker lifecycle delegate. On base-context attach it starts a
 * launch timer, installs Tinker hot-patching once per process and gives secondary processes their
 * own WebView data directory. On create it applies a reflective receiver-resource patch on one
 * device family, then, in the main process only, sets up runtime singletons, routing and
 * networking. Logging, crash reporting, analytics, hotfix checks, OAID and push are deferred to
 * initLogger, which is meant to run only after privacy consent. Until initLogger succeeds, the
 * three AppLogger loggers stay no-op, and onCreate checks this to decide whether launch timings
 * can be sent.
 */
package com.vallenix.android.wuniu

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.joran.JoranConfigurator
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.business.common.DeveloperDevice
import com.vallenix.android.business.upgrade.hotfix.FBTinkerManager
import com.vallenix.android.business.upgrade.hotfix.FbTinkerLoader
import com.vallenix.android.business.upgrade.hotfix.SampleResultService
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.json.JsonMapper
import com.vallenix.android.log.logback.AndroidContext
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.log.logback.GlobalMdcAdapter
import com.vallenix.android.util.MemoryPressureDetector
import com.vallenix.android.util.MemoryTrimDetector
import com.vallenix.android.wuniu.config.network.NetworkConfig
import com.vallenix.android.wuniu.temp.DeviceReportReceiver
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.tinker.entry.DefaultApplicationLike
import io.reactivex.plugins.RxJavaPlugins
import com.tencent.tinker.lib.patch.UpgradePatch
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.tencent.tinker.lib.util.UpgradePatchRetry
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.wuniuedu.android.math.R
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory
import org.slf4j.helpers.NOPLogger
import unnamed.AppConfigImpl
import unnamed.AppConstants
import unnamed.AppCrashHandler
import unnamed.AppElapsedTimer
import unnamed.AppLogger
import unnamed.CpuMonitor
import unnamed.CrashReporterProvider
import unnamed.DefaultReporter
import unnamed.DeviceIdManager
import unnamed.ErrorReporter
import unnamed.FbLoadReporter
import unnamed.FbPatchListener
import unnamed.FbPatchReporter
import unnamed.GlobalLogTags
import unnamed.LaunchTask
import unnamed.LaunchTracker
import unnamed.LocalBroadcast
import unnamed.LogManager
import unnamed.LogMdc
import unnamed.LogStoreProvider
import unnamed.LogStoreManager
import unnamed.LogUserInfo
import unnamed.OaidInitTask
import unnamed.OaidManager
import unnamed.PrefsCache
import unnamed.PrivacyHeaderInterceptor
import unnamed.PrivacyPrefs
import unnamed.PushManager
import unnamed.ReflectUtil
import unnamed.Router
import unnamed.RouterBinding
import unnamed.Runtime
import unnamed.SensorsTracker
import unnamed.StringBuilderUtil
import unnamed.StringUtils
import unnamed.TinkerCallback
import unnamed.TinkerCrashHandler
import unnamed.TrackEventCallback
import unnamed.UserManager
import unnamed.VendorLaunchTask

/**
 * Lifecycle delegate driven by Tinker; the six constructor arguments go unchanged to
 * DefaultApplicationLike.
 */
class UniApplication(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent?
) : DefaultApplicationLike(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {

    /**
     * Utils.init runs at construction, before onBaseContextAttached, so ProcessUtils checks and
     * Utils.getApp() calls later in startup already have the application.
     */
    init {
        Utils.init(application)
    }

    /**
     * Replaces the process VM policy with one built from a new builder; onCreate calls it in every
     * process, before the main-process check.
     */
    private fun initForSDK24() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * On API 28 and above, WebView cannot share one data directory between processes, so each
     * secondary process uses its own process name as the suffix. The main process, whose name
     * equals the package name, keeps the default directory. The suffix must be set before the
     * process first uses a WebView, which is why it runs during attach.
     */
    private fun initWebView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val processName = Application.getProcessName()
        if (application.packageName != processName)
            WebView.setDataDirectorySuffix(processName)
    }

    override fun onBaseContextAttached(context: Context) {
        // The timer starts before super, so the measured time covers Tinker installation and all
        // of onCreate; onCreate stops it and reports the value. Other processes leave it null.
        if (ProcessUtils.isMainProcess()) LaunchTracker.elapsedTimer = AppElapsedTimer()
        super.onBaseContextAttached(context)

        FbTinkerLoader.setTinkerProcessName(application)
        val tinkerManager = FBTinkerManager.instance
        // The started flag makes installation happen at most once per process; a repeated attach
        // only logs a warning.
        if (tinkerManager.started) {
            ShareTinkerLog.w("Tinker.FBTinkerManager", "install tinker, but has installed, ignore")
        } else {
            ShareTinkerLog.i("Tinker.FBTinkerManager", "installTinker start")

            tinkerManager.applicationLike = this

            // A TinkerCrashHandler becomes the default handler only if none was registered on the
            // manager before; initLogger later replaces the default handler with AppCrashHandler
            // in the main process.
            if (tinkerManager.crashHandler == null) {
                val exceptionHandler = TinkerCrashHandler()
                tinkerManager.crashHandler = exceptionHandler
                Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
            }

            // applicationLike was assigned just above, so the retry of failed patch upgrades is
            // enabled for this application.
            val tinkerApplicationLike = tinkerManager.applicationLike
            tinkerApplicationLike?.apply {
                UpgradePatchRetry.getInstance(application).setRetryEnable(true)
            }

            // set callback
            FBTinkerManager.callback = TinkerCallback()


            // Installs Tinker with the custom load, patch and listener reporters,
            // SampleResultService for patch results and UpgradePatch as the patch processor.
            // started is set only after install returns, so an exception here leaves it false.
            TinkerInstaller.install(
                this,
                FbLoadReporter(application),
                FbPatchReporter(application),
                FbPatchListener(application),
                SampleResultService::class.java,
                UpgradePatch()
            )
            tinkerManager.started = true
        }

        // Runs in every process, whether or not Tinker was installed on this call.
        initWebView()
    }

    override fun onCreate() {
        super.onCreate()
        val context = application
        // PrefsCache needs the application before any prefs read below; initOnAppStart assigns it
        // again in the main process.
        PrefsCache.application = context
        JsonMapper.createMoshi()

        initForSDK24()
        val app: Application? = application
        try {
            // Reflective patch limited to API 22 on one manufacturer. It reaches LoadedApk through
            // ContextImpl.mPackageInfo, takes its mReceiverResource object and sets that object's
            // mResourceConfig field to null. A missing class or a null value along the way quietly
            // skips the rest. Any other throwable is caught below, and its trace is logged under
            // HuaweiApi22Patch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 &&
                "HUAWEI" == Build.MANUFACTURER.uppercase(Locale.getDefault())
            ) {
                var receiverResourceField: Field?
                try {
                    // A missing LoadedApk class leaves the field null, which skips the patch
                    // instead of failing.
                    receiverResourceField = ReflectUtil.findField(
                        Class.forName("android.app.LoadedApk"), "mReceiverResource"
                    )
                } catch (e2: ClassNotFoundException) {
                    e2.printStackTrace()
                    receiverResourceField = null
                }
                if (receiverResourceField != null) {
                    var packageInfoField: Field?
                    try {
                        packageInfoField = ReflectUtil.findField(
                            Class.forName("android.app.ContextImpl"), "mPackageInfo"
                        )
                    } catch (e3: ClassNotFoundException) {
                        e3.printStackTrace()
                        packageInfoField = null
                    }
                    if (packageInfoField != null) {
                        val ctx: Context = app!!.baseContext
                        packageInfoField!!.setAccessible(true)
                        val mPackageInfo: Any? = packageInfoField!!.get(ctx)
                        if (mPackageInfo != null) {
                            receiverResourceField!!.setAccessible(true)
                            val mReceiverResource: Any? = receiverResourceField!!.get(mPackageInfo)
                            if (mReceiverResource != null) {
                                try {
                                    // The mWhiteList value is read and discarded; failure to find
                                    // or read it is ignored, and the log line after it is written
                                    // either way.
                                    val e: Field = ReflectUtil.findField(
                                        mReceiverResource.javaClass, "mWhiteList"
                                    )
                                    e.setAccessible(true)
                                    e.get(mReceiverResource)
                                } catch (ex: Throwable) {
                                }
                                LogManager.getInstance()
                                    .log("HuaweiApi22Patch", "mWhiteList=null", null)
                                // Unlike the lookups above, a failure here is not caught locally
                                // and falls through to the outer handler, so the success line is
                                // logged only after the write succeeds.
                                val mResourceConfig: Field = ReflectUtil.findField(
                                    mReceiverResource.javaClass, "mResourceConfig"
                                )
                                mResourceConfig.setAccessible(true)
                                mResourceConfig.set(mReceiverResource, null)
                                LogManager.getInstance()
                                    .log("HuaweiApi22Patch", "fix success", null)
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            // The trace is rendered into a string so the full stack goes into the LogManager
            // entry, not only to standard error.
            val sw = StringWriter()
            t.printStackTrace(PrintWriter(sw, true))
            val trace = sw.toString()
            LogManager.getInstance().log("HuaweiApi22Patch", "fix error:$trace", null)
        }

        // Everything below runs only in the main process; other processes stop after the
        // reflective patch.
        if (!ProcessUtils.isMainProcess()) {
            return
        }
        val application = this.application
        initOnAppStart(application)
        // Without consent the loggers stay as the no-op loggers set in initOnAppStart, and
        // initLogger has to be called later, once consent is given.
        if (PrivacyPrefs.isPrivacyAgreed()) {
            initLogger(application)
        }

        // This receiver only hands the broadcast to the analytics push tracking helper; it listens
        // for user.logout and does nothing else.
        LocalBroadcast.getInstance(application).register(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                }
            }, IntentFilter().apply {
                addAction("user.logout")
            }
        )

        // These detectors and tasks are constructed here, and the returned objects are not stored.
        MemoryPressureDetector()

        MemoryTrimDetector()

        LaunchTask()
        // VendorLaunchTask is skipped for one brand. The brand is lower-cased with Locale.ROOT, so
        // the device locale cannot change the match.
        if (Build.BRAND.lowercase(Locale.ROOT) != "vivo") {
            VendorLaunchTask()
        }

        CpuMonitor()

        if (ProcessUtils.isMainProcess()) {
            // Launch reporting uses the stored launch_after_install value. It is 0 when nothing is
            // stored, a positive time when the first launch happened before the cloud logger
            // worked, and -1 once the first launch time has been sent. Example: a first launch
            // without consent takes 850 ms, so 850 is written and nothing is sent. On the next
            // launch with a working logger, 850 is sent as app_launch_after_install, -1 is
            // written, and the current time is sent as app_launch.
            val timer = LaunchTracker.elapsedTimer
            if (timer != null) {
                val time = timer.stop().toInt()
                var eventName = "app_launch"
                val timeAfterInstall = (PrefsCache.get(
                    eventName,
                    "launch_after_install",
                    0
                ) as Number).toInt()
                if (timeAfterInstall == 0) {
                    PrefsCache.write(eventName, "launch_after_install", time)
                }
                // Comparing against NOP_LOGGER tells whether initLogger has configured logback in
                // this process; if not, the stored value is kept for a later launch.
                if (AppLogger.cloudLogger != NOPLogger.NOP_LOGGER) {
                    if (timeAfterInstall > 0) {
                        AppLogger.cloudLogger.debug(
                            ExternalMarker.create(
                                "app_launch_after_install",
                                "time",
                                timeAfterInstall.toString()
                            ), ""
                        )
                        PrefsCache.write(
                            eventName,
                            "launch_after_install",
                            -1
                        )
                    }
                    // First launch with a working logger: the time is sent once under
                    // app_launch_after_install instead of app_launch, and -1 stops it from being
                    // sent again.
                    if (timeAfterInstall == 0) {
                        PrefsCache.write(eventName, "launch_after_install", -1)
                        eventName = "app_launch_after_install"
                    }
                    // On later launches, where -1 is stored, neither branch above runs and only
                    // app_launch is sent with this launch's time.
                    AppLogger.cloudLogger.debug(
                        ExternalMarker.create(
                            eventName,
                            "time", time.toString()
                        ), ""
                    )
                }
            }
        }
    }

    /**
     * Main-process setup that does not depend on consent: runtime singletons, the RxJava error
     * handler, error reporting, the stored data version, routing and networking. It leaves all
     * three AppLogger loggers as no-op, for initLogger to replace.
     */
    private fun initOnAppStart(application: Application) {
        val runtime = Runtime.instance
        BaseRuntime.runtime = runtime
        runtime.application = application
        // Errors RxJava cannot deliver go to the cloud logger; until initLogger has configured it,
        // that logger is the no-op one and drops them.
        RxJavaPlugins.setErrorHandler { throwable ->
            AppLogger.cloudLogger.error(
                ExternalMarker.create("RxJava"),
                "ErrorHandler", throwable as Throwable?
            )
        }
        PrefsCache.application = application
        ErrorReporter.handler = DefaultReporter.instance
        FbAppConfig.config = AppConfigImpl

        // stored data version; the current version is -1
        var version = (PrefsCache.get("version.data", "version", -1) as Number).toInt()
        // A missing or negative stored data version is normalised to -1 and written back; for
        // example, a stored -3 becomes -1.
        if (version < 0) {
            PrefsCache.write("version.data", "version", -1)
            version = -1
        }
        if (version != -1) {
            for (i in version until -1) {
                // no upgrade steps
            }
            if (version < -1) {
                PrefsCache.write("version.data", "version", -1)
            }
        }

        val router = Router.getInstance()
        router.debug = false
        // Route metadata is loaded and added while holding the router's lock, so other code that
        // locks the router never sees a partly filled list.
        synchronized(router) {
            try {
                val startTime = System.currentTimeMillis()
                val routeMetas = Router.loadRouteMetas()
                if (router.debug) {
                    Log.i(
                        "Router",
                        String.format(
                            "######## new routeMeta list created use time:%s",
                            System.currentTimeMillis() - startTime
                        )
                    )
                }
                router.routeMetas.addAll(routeMetas)
                if (router.debug) {
                    val legacyStartTime = System.currentTimeMillis()
                    val legacyRouteMetas = Router.loadLegacyRouteMetas(application)
                    Log.i(
                        "Router",
                        String.format(
                            "######## legacy routeMeta list created use time:%s",
                            System.currentTimeMillis() - legacyStartTime
                        )
                    )
                    StringUtils.compareRoutes(routeMetas, legacyRouteMetas, !router.debug)
                }
                if (router.debug) {
                    StringUtils.validateRoutes(routeMetas)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Each of these checked exceptions only prints its trace and leaves the router
                // without the routes that failed to load; any unchecked exception propagates out
                // of onCreate.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        // RouterBinding receives the router only after the lock is released and the routes are
        // added.
        RouterBinding(router)

        // The loggers start as no-op; initLogger swaps in logback loggers, and onCreate compares
        // against this logger to decide whether to report launch times.
        val noOpLog = NOPLogger.NOP_LOGGER
        AppLogger.logcatLogger = noOpLog
        AppLogger.cloudLogger = noOpLog
        AppLogger.fileLogger = noOpLog

        // Network setup and the remaining app initialisation run last, after routing and the
        // logger fields are in place.
        NetworkConfig.initNetwork(application)
        AppInitializer.init(application)
    }

    companion object {
        /**
         * Guard that makes initLogger run at most once per process. It is set before any work, so
         * a call that throws partway through is never retried.
         */
        private var initAfterPrivacy = false

        //这个方法需要在同意隐私协议后调用
        fun initLogger(application: Application) {
            // Later calls return at once, including calls from onCreate after a consent flow has
            // already run this.
            if (initAfterPrivacy) return
            initAfterPrivacy = true
            // The upload URL is the scheme, then domesticuser., ROOT_HOST and /domestic, followed
            // by /android/getalitokenByClient? and the privacy query. The scheme is http only when
            // the config reports a dev build.
            val logUploadHost = String.format("%s/android/getalitokenByClient?%s",
                StringBuilderUtil.appendAll(
                    StringBuilder()
                        .append(if (!FbAppConfig.config.isDev())  "https://" else "http://")
                        .append("domesticuser."),
                    AppConstants.ROOT_HOST, "/domestic"
                ),
                PrivacyHeaderInterceptor.PrivacyQueryBuilder.buildPrivacyQuery(true)
            )
            // The upload URL and debug flag are set on the LogStoreManager instance before a
            // LogStoreProvider wraps it as the debugLogStore store.
            val builder1 = LogStoreManager.getInstance()
            builder1.uploadUrl = logUploadHost
            builder1.debug = false
            val builder = LogStoreManager.getInstance()
            val logStore = LogStoreProvider(builder, "debugLogStore")
            AppLogger.logStoreConfig.logStore = logStore

            AndroidContext.getInstance().setApplicationContext(application)
            try {
                // Resets the logback context and loads logback_release.xml from assets, then takes
                // the logcat, cloud and file loggers it defines. If the SLF4J factory is not a
                // logback LoggerContext, the cast throws. That, or any configuration failure,
                // falls back to no-op loggers, which also turns off launch reporting in onCreate.
                val configurator = JoranConfigurator()
                val context = LoggerFactory.getILoggerFactory() as LoggerContext?
                configurator.context = context
                context!!.reset()
                configurator.doConfigure(application.assets.open("logback_release.xml"))
                AppLogger.logcatLogger = LoggerFactory.getLogger("logcat")
                AppLogger.cloudLogger = LoggerFactory.getLogger("cloud")
                AppLogger.fileLogger = LoggerFactory.getLogger("file")
            } catch (e: Exception) {
                e.printStackTrace()
                val noOpLog = NOPLogger.NOP_LOGGER
                AppLogger.logcatLogger = noOpLog
                AppLogger.cloudLogger = noOpLog
                AppLogger.fileLogger = noOpLog
            }

            try {
                // Puts a GlobalMdcAdapter into the static field a of LogMdc by reflection, then
                // restores the field's accessible flag; a missing field only prints a trace and
                // leaves the field unchanged.
                val adapter = GlobalMdcAdapter()
                val mdcAdapterField = LogMdc::class.java.getDeclaredField("a")
                val accessible = mdcAdapterField.isAccessible
                mdcAdapterField.isAccessible = true
                mdcAdapterField[null] = adapter
                mdcAdapterField.isAccessible = accessible
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            // Sets static app identifiers in the MDC, followed by device id, model, brand, OS
            // release and API level.
            LogMdc.put("app", "demo")
            LogMdc.put(
                "app_version",
                "1.0.0"
            )
            DeviceIdManager.getInstance()
            val did: String = DeviceIdManager.getDeviceId()
            LogMdc.put("device_id", did)
            val model = Build.MODEL
            LogMdc.put("model", model)
            LogMdc.put("brand", Build.BRAND)
            LogMdc.put("os_version", "" + Build.VERSION.RELEASE)
            LogMdc.put("api_version", "" + Build.VERSION.SDK_INT)

            // The uid enters the log context only when a user is already logged in; the receiver
            // below keeps it current after that.
            if (UserManager.getInstance().isLoggedIn()) {
                val uid = UserManager.getInstance().getUserIdOrZero().toLong()
                LogUserInfo.userId = uid
                LogUserInfo.cachedInfo = null
                LogMdc.put("uid", uid.toString())
                GlobalLogTags.put("uid", uid.toString())
            }

            val filter = IntentFilter("action.account.login")
            filter.addAction("user.logout")
            // On login, the current uid is copied into LogUserInfo, the MDC and the global log
            // tags, and the cached info is cleared. On logout, the uid becomes 0 and both tags
            // become an empty string.
            LocalBroadcast.getInstance(BaseRuntime.getRuntime().application).register(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                        val action = intent.action
                        if ("action.account.login" == action) {
                            val uid = UserManager.getInstance().getUserIdOrZero().toLong()
                            LogUserInfo.userId = uid
                            LogUserInfo.cachedInfo = null
                            LogMdc.put("uid", uid.toString())
                            GlobalLogTags.put("uid", uid.toString())
                        } else if ("user.logout" == action) {
                            LogUserInfo.userId = 0L
                            LogUserInfo.cachedInfo = null
                            LogMdc.put("uid", "")
                            GlobalLogTags.put("uid", "")
                        }
                    }
                }, filter
            )

            // Log output and user info are enabled only after the device and user context above
            // are in place.
            LogManager.getInstance().enabled = true
            LogUserInfo.enabled = true

            GlobalLogTags.getInstance()
            GlobalLogTags.put("device", "android")
            GlobalLogTags.put("device_model", model)
            // Version name for the global log tags: a blank package name or a failed package
            // lookup gives an empty string.
            val packageName = Utils.getApp().packageName
            val versionName: String? = if (!StringUtils.isBlank(packageName)) {
                try {
                    val packageInfo = Utils.getApp().packageManager.getPackageInfo(packageName, 0)
                    if (packageInfo != null) packageInfo.versionName else ""
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } else {
                ""
            }
            GlobalLogTags.put("version", versionName)
            GlobalLogTags.put("os_version", "" + Build.VERSION.SDK_INT)
            GlobalLogTags.put("app", "demo")

            // PrefsCache errors are forwarded to the cloud logger as events with the given topic,
            // tags and message.
            PrefsCache.errorReporter = { topic: String, tags: Map<String, String>, s: String ->
                AppLogger.cloudLogger.debug(ExternalMarker.create(topic, tags), s)
            }

            val hardWareName = Build.HARDWARE
            val bootloaderName = Build.BOOTLOADER
            val fingerPrintName = Build.FINGERPRINT
            val brand = Build.BRAND
            // crash reporting is only set up when the device does not look like an emulator
            if ("intel" != hardWareName && !hardWareName.contains("x86") &&
                !fingerPrintName.contains("intel") && fingerPrintName.contains(brand) &&
                "uboot" != bootloaderName && !bootloaderName.contains("virtualbox")
            ) {
                // A missing crash reporter service is logged to the cloud logger, and startup
                // continues without it.
                val crashReportService = CrashReporterProvider.get()
                if (crashReportService == null) {
                    AppLogger.cloudLogger.error(ExternalMarker.create("bugly"), "Bugly service not found")
                } else {
                    crashReportService.init("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY")
                    crashReportService.setUserData("buildType", "release")
                    crashReportService.setUserData("flavor", "demoOnlineArm")
                }
            }

            val fbTinkerManager = FBTinkerManager.instance
            // Hotfix checks use debug mode on developer devices; one runs now and another on every
            // login broadcast.
            fbTinkerManager.debug = DeveloperDevice.isDeveloperDevice()
            fbTinkerManager.checkHotfix(application, 30L)

            LocalBroadcast.getInstance(BaseRuntime.getRuntime().application).register(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                        fbTinkerManager.checkHotfix(application, 30L)
                    }
                }, IntentFilter("action.account.login")
            )

            val SENSORS_DATA_SERVER_URL = "https://data-api.example/sa?project=%s"
            // The analytics project in the server URL is default for dev builds and production
            // otherwise.
            val serverUrl = String.format(
                SENSORS_DATA_SERVER_URL,
                if (FbAppConfig.config.isDev()) "default" else "production"
            )

            val appName = application.getString(R.string.sensors_app_name)
            SensorsTracker.fixedCrashProperties = false
            val saConfigOptions = SAConfigOptions(serverUrl).apply {
                setAutoTrackEventType(15)
                    .enableTrackPageLeave(true, true)
                    .enableTrackAppCrash()
                    .enableJavaScriptBridge(false)
                    .enableAutoAddChannelCallbackEvent(true)
                    .enableLog(false)
            }
            SensorsDataAPI.startWithConfigOptions(application, saConfigOptions)
            try {
                val properties = JSONObject().apply {
                    put("platform_type", "Android")
                    put("app", appName)
                }
                // Every analytics event carries platform_type and the app name as super
                // properties; a JSONException only skips them.
                SensorsDataAPI.sharedInstance(application).registerSuperProperties(properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SensorsDataAPI.sharedInstance(application)
                .setTrackEventCallBack(TrackEventCallback())
            // A uid of 0 means no user is logged in, as far as analytics is concerned.
            val uid = UserManager.getInstance().getUserIdOrZero()
            if (uid == 0L) {
                SensorsTracker.setLogin(false)
            } else {
                SensorsTracker.setLogin(true)
                SensorsTracker.setCurrentUserId(uid)
            }

            val filter1 = IntentFilter("action.account.login")
            filter1.addAction("user.logout")
            LocalBroadcast.getInstance(BaseRuntime.getRuntime().application).register(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                        val action = intent.action
                        // A login broadcast that still yields uid 0 leaves the analytics login
                        // state unchanged; logout resets the user id to 0 and login to false.
                        if ("action.account.login" == action) {
                            val uid = UserManager.getInstance().getUserIdOrZero()
                            if (uid != 0L) {
                                SensorsTracker.setCurrentUserId(uid)
                                SensorsTracker.setLogin(true)
                            }
                        } else if ("user.logout" == action) {
                            SensorsTracker.setCurrentUserId(0)
                            SensorsTracker.setLogin(false)
                        }
                    }
                }, filter1
            )

            //激活事件
            val appChannel: String = FbAppConfig.config.getChannel()
            // Reports an app-install event with the download channel; any exception only prints a
            // trace.
            try {
                val properties = JSONObject()
                properties.put("download_channel", appChannel)
                SensorsDataAPI.sharedInstance(SensorsTracker.context).trackAppInstall(properties)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Replaces whatever default handler is installed at this point, including the
            // TinkerCrashHandler set during attach.
            Thread.setDefaultUncaughtExceptionHandler(AppCrashHandler())

            val oaidManager = OaidManager.getInstance()
            // OAID setup runs once, under the manager's lock. A non-empty cached value from prefs
            // is used as is. Otherwise, a background thread named oaidInit fetches the value, but
            // only on API 29 and above and only when no supported ABI contains x86. Example: with
            // ABIs x86_64 and arm64-v8a, the first entry matches, a warning listing both is logged
            // and no thread starts, so oaid stays empty.
            synchronized(oaidManager) {
                if (!oaidManager.initialized) {
                    // initialized is set before the lookup, so even when no thread starts, this
                    // branch does not run again in this process.
                    oaidManager.initialized = true
                    oaidManager.oaid = PrefsCache.get("oaid", "oaid", "")
                    if (!StringUtils.isNotEmpty(oaidManager.oaid)) {
                        var isX86 = false
                        for (i in Build.SUPPORTED_ABIS.indices) {
                            if (Build.SUPPORTED_ABIS[i].lowercase(Locale.getDefault()).contains("x86")) {
                                AppLogger.cloudLogger.warn(
                                    OaidManager.marker,
                                    String.format("x86 machine, abis:%s", TextUtils.join(",", Build.SUPPORTED_ABIS))
                                )
                                isX86 = true
                                break
                            }
                        }

                        if (!isX86 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val thread = Thread(OaidInitTask(oaidManager, application))
                            thread.name = "oaidInit"
                            thread.start()
                        }
                    }
                }
            }

            val pushManager = PushManager.getInstance()
            pushManager.miAppId = ""
            pushManager.miAppKey = ""
            pushManager.heytapAppKey = ""
            pushManager.heytapAppSecret = ""
            pushManager.honorAppId = ""
            // Push fields are assigned on the shared manager first, and initPush then starts push
            // with this application.
            pushManager.initPush(application)

            // DeviceReportReceiver is registered for every login broadcast and is not unregistered
            // here.
            LocalBroadcast.getInstance(application).register(
                DeviceReportReceiver(), IntentFilter("action.account.login")
            )
        }
    }
}
