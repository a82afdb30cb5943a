/*
 * Chooses and applies a Tinker hotfix patch from remotely configured rules, and schedules that
 * check. checkHotfix first logs start events after a one-second delay, disposes any earlier
 * periodic check, then fetches the patchRules remote config either once or every
 * checkIntervalMinutes. Each result goes to the local patchRulesHandler, which picks the last rule
 * matching this app's TINKER_ID, the API level and either debug mode or the user's identity
 * bucket. An enabled patch is installed from a cached zip named by a digest of its URL, or
 * downloaded to a .tmp file first; with no enabled patch but a locally recorded patch version, a
 * screen receiver is registered once for rollback.
 */
package com.vallenix.android.business.upgrade.hotfix

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.vallenix.android.business.common.RemoteConfig
import com.vallenix.android.log.logback.ExternalMarker
import com.tencent.tinker.entry.ApplicationLike
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import unnamed.AppLogger
import unnamed.DigestHolder
import unnamed.DownloadUtil
import unnamed.EmptyUtils
import unnamed.FileHelper
import unnamed.JsonUtils
import unnamed.PatchDownloadCompleteAction
import unnamed.PatchInstaller
import unnamed.PrefsCache
import unnamed.TinkerCallback
import unnamed.TinkerCrashHandler
import unnamed.TinkerRollbackListener
import unnamed.UserManager

object FBTinkerManager {

    /**
     * Lets Java callers reach the singleton as a static field.
     */
    @JvmField
    val instance: FBTinkerManager = this

    /**
     * Shared with DownloadErrorLogger so download failures are logged under the same tag.
     */
    internal const val HOTFIX_LOG_TAG = "Tinker.FBTinkerPatchManager"

    @JvmField
    var applicationLike: ApplicationLike? = null
    var crashHandler: TinkerCrashHandler? = null
    /**
     * When true, the rules and the chosen patch are logged, and rules with debugMode 1 may match.
     */
    var debug: Boolean = false
    var callback: TinkerCallback? = null
    var started: Boolean = false
    /**
     * Replaced on every rules evaluation with the chosen rule or null; DownloadErrorLogger reads
     * its patchUrl.
     */
    @JvmField
    var patchConfig: RemoteConfig.TinkerPatchConfig? = null
    /**
     * Subscription of the periodic rules check, replaced on each checkHotfix call.
     */
    var intervalObserver: Disposable? = null
    /**
     * Set when the rollback screen receiver is registered, so later evaluations with the patch
     * disabled do not register another one.
     */
    @Volatile
    private var rollbackReceiverRegistered: Boolean = false

    /**
     * A checkIntervalMinutes above zero fetches the rules at once and then at that period; zero or
     * less fetches them a single time.
     */
    fun checkHotfix(context: Context, checkIntervalMinutes: Long) {
        fun patchRulesHandler(obj: Any?) {
            // The cast only checks that obj is a List; a null obj throws here.
            val patchRules = obj as List<RemoteConfig.TinkerPatchConfig>
            if (debug) {
                ShareTinkerLog.i(HOTFIX_LOG_TAG, "patchRules:" + JsonUtils.toJson(patchRules))
            }

            // Any failure, such as missing meta-data, leaves the id empty, which later skips rule
            // matching altogether.
            var baseTinkerId: String = try {
                val appInfo: ApplicationInfo =
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    );
                appInfo.metaData.getString("TINKER_ID", "")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            ShareTinkerLog.i(HOTFIX_LOG_TAG, "parsePatches baseTinkerId:$baseTinkerId")
            var patch: RemoteConfig.TinkerPatchConfig? = null
            // With no rules or no base id, patch stays null and the disabled path below runs.
            if (!EmptyUtils.isEmpty(patchRules) && !EmptyUtils.isEmpty(baseTinkerId)) {
                // Buckets the user by the last four digits of the id, e.g. id 1234567 gives 4567.
                val identityCode = (UserManager.getInstance().userIdOrZero % 10000).toInt()
                val apiLevel = Build.VERSION.SDK_INT
                // Later matching rules overwrite earlier ones, so the last match in list order
                // wins.
                for (ruleIt in patchRules) {
                    if (baseTinkerId != ruleIt.baseTinkerId) {
                        continue
                    }
                    // The API range is inclusive at both ends, e.g. min 21 and max 29 accept 21
                    // through 29.
                    if (apiLevel > ruleIt.maxApiLevel || ruleIt.minApiLevel > apiLevel) {
                        continue
                    }
                    // Rules with debugMode 1 apply only when debug is true and ignore the identity
                    // range; others need minIdentityCode <= code < maxIdentityCode, e.g. 0 to 5000
                    // covers codes 0 through 4999.
                    if (ruleIt.debugMode == 1) {
                        if (!debug) {
                            continue
                        }
                    } else {
                        if (identityCode < ruleIt.minIdentityCode || identityCode >= ruleIt.maxIdentityCode) {
                            continue
                        }
                    }
                    patch = ruleIt
                }
            }
            // Stored even when null, replacing any earlier choice.
            patchConfig = patch
            if (debug) {
                ShareTinkerLog.i(HOTFIX_LOG_TAG, "find patch:" + JsonUtils.toJson(patch))
            }
            // A missing or disabled patch while a version is recorded locally leads to rollback
            // only if Tinker has a patch loaded, and the receiver registration is guarded by
            // rollbackReceiverRegistered.
            if (patch == null || patch.enable != 1) {
                val patchVersion = PrefsCache.get("business.upgrade.pref", "key.patch.version", "")
                if (!EmptyUtils.isEmpty(patchVersion)) {
                    //本地在用修复包，但是远程开关关闭
                    ShareTinkerLog.i("Tinker.FBTinkerManager", "onPatchRollback patchVersion=" + patchVersion)
                    val tinker = Tinker.with(context.applicationContext)
                    if (!tinker.isTinkerLoaded) {
                        ShareTinkerLog.w("Tinker.FBTinkerManager", "onPatchRollback tinker is not loaded, just return")
                    } else if (!rollbackReceiverRegistered) {
                        rollbackReceiverRegistered = true
                        ShareTinkerLog.i("Tinker.FBTinkerManager", "tinker wait screen to restart process")
                        BackgroundRestarter.ScreenReceiverRegistrar(context.applicationContext, TinkerRollbackListener(tinker))
                    }
                }
                return
            }
            // An enabled rule without a URL is logged and otherwise ignored.
            if (EmptyUtils.isEmpty(patch.patchUrl)) {
                ShareTinkerLog.e(HOTFIX_LOG_TAG, "patch is not config patchUrl!")
                return
            }
            // The recorded version is compared with the URL itself, so a recorded value equal to
            // this patchUrl means no download or install happens.
            val patchVersion = PrefsCache.get("business.upgrade.pref", "key.patch.version", "")
            if (EmptyUtils.isNotEmpty(patchVersion)) {
                if (patchVersion == patch.patchUrl) {
                    //当前正在运行该修复包
                    ShareTinkerLog.e(HOTFIX_LOG_TAG, "patch is running!")
                    return
                }
            }
            // Reports the received patch URL before any install or download begins.
            AppLogger.logger.info(
                ExternalMarker.create("tinker", hashMapOf<String, String>().apply {
                    patchConfig.let {
                        this["tinker_patch_path"] = it?.patchUrl ?: ""
                    }
                }), "onPatchReceived"
            )
            //开始下载热修包
            val patchDir = File(context.cacheDir, "fbtinker")
            // The cache directory is created if needed, since the zip and the .tmp file are
            // written inside it.
            patchDir.mkdirs()
            // Naming the file by a digest of the URL maps the same URL to the same cached zip, so
            // a later check can install it without downloading.
            val patchFile =
                File(
                    patchDir,
                    getMessageDigest(patch.patchUrl.toByteArray(charset("UTF-8"))) + ".zip"
                )
            val patchUrl = patch.patchUrl
            val installer = PatchInstaller(context)
            // Only URLs starting with http, which includes https, are used; others fall through to
            // the invalid-URL warning.
            if (!TextUtils.isEmpty(patchUrl) && patchUrl!!.startsWith("http")) {
                if (FileHelper.isFileExists(patchFile)) {
                    ShareTinkerLog.i(HOTFIX_LOG_TAG, "patch file exist! url=$patchUrl")
                    installer.accept(patchFile)
                    return
                }
                // download to a temporary file first, the complete action moves it to patchFile
                val tmpFile = File(patchFile.parent, patchFile.name + ".tmp")
                // Downloading runs on io and callbacks on the main thread; emitted values are
                // ignored, errors go to DownloadErrorLogger, and completion passes tmpFile,
                // patchFile and the installer to PatchDownloadCompleteAction.
                DownloadUtil.observeDownload(tmpFile, patchUrl)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LambdaObserver<Int>(
                            DownloadNextHandler,
                            DownloadErrorLogger,
                            PatchDownloadCompleteAction(tmpFile, patchFile, installer),
                            Functions.emptyConsumer()
                        )
                    )
                return
            }
            ShareTinkerLog.w(HOTFIX_LOG_TAG, "patch url is invalid! url=" + patchUrl)
        }

        // Logs the recorded patch version before anything is scheduled.
        ShareTinkerLog.i(
            "Tinker.FBTinkerManager",
            "patchVersion=" + PrefsCache.get("business.upgrade.pref", "key.patch.version", "")
        )
        // One second later, on the main thread, reports onTinkerStart and, if Tinker has a patch
        // loaded, onPatchImpl with the recorded patch version.
        Observable.just<Int>(1).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AppLogger.logger.info(
                    ExternalMarker.create(
                        "tinker",
                        hashMapOf<String, String>()
                    ), "onTinkerStart"
                )
                if (Tinker.with(context.applicationContext).isTinkerLoaded) {
                    AppLogger.logger.info(
                        ExternalMarker.create("tinker", hashMapOf<String, String>().apply {
                            this["tinker_patch_path"] =
                                PrefsCache.get("business.upgrade.pref", "key.patch.version", "")
                        }), "onPatchImpl"
                    )
                }
            }
        // Disposing the earlier subscription keeps repeated calls from stacking several periodic
        // checks.
        intervalObserver?.apply {
            if (!this.isDisposed) {
                dispose()
            }
            intervalObserver = null
        }
        if (checkIntervalMinutes > 0) {
            val unit = TimeUnit.MINUTES
            val scheduler = Schedulers.computation()
            if (unit == null) {
                throw NullPointerException("unit is null")
            }
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            // Ticks first with no delay, then every checkIntervalMinutes minutes on the
            // computation scheduler; each tick starts a fresh rules fetch whose errors are printed
            // by StackTracePrinter.
            intervalObserver = ObservableInterval(
                Math.max(0L, 0L),
                Math.max(0L, checkIntervalMinutes),
                unit,
                scheduler
            ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe {
                    RemoteConfig.config.run {
                        RemoteConfig.getAsync(
                            List::class.java,
                            "patchRules"
                        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                            .subscribe(ConsumerSingleObserver(::patchRulesHandler, StackTracePrinter))
                    }
                }
        } else {
            // Fetches the rules a single time, with the same handler and error printer as the
            // periodic path.
            RemoteConfig.config.run {
                RemoteConfig.getAsync(
                    List::class.java,
                    "patchRules"
                ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(ConsumerSingleObserver(::patchRulesHandler, StackTracePrinter))
            }
        }
    }

    /**
     * Returns the digest of buffer as lowercase hex, two characters per byte, e.g. byte -1 becomes
     * "ff"; digest() also resets the shared MessageDigest for the next call.
     */
    @JvmStatic
    fun getMessageDigest(buffer: ByteArray): String {
        val digest =
            DigestHolder.digest.get() as MessageDigest
        digest.update(buffer, 0, buffer.size)
        val md5sum = digest.digest()
        val builder = StringBuilder()
        for (b in md5sum) {
            builder.append(String.format("%02x", b))
        }
        return builder.toString()
    }

}
