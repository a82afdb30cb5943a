/*
 * Classifies the device screen as phone, pad or foldable and keeps the answer in one process-wide
 * field. detectScreenType measures the shorter physical side in pixels and converts it to dp. It
 * then runs each ApcTypeChecker in declaration order and keeps the first answer other than
 * TYPE_NONE. Checkers record why they decided through addScreenMarker, which queues ExternalMarker
 * entries in pendingMarkers next to the measured size. DpChecker never answers TYPE_NONE, so it
 * decides whenever the earlier checkers pass. When it picks pad it starts a background probe that
 * may later switch the type to TYPE_FOLD, so isPad and getTypeValue can change after
 * detectScreenType returns.
 */
package com.vallenix.android.business.common.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.blankj.utilcode.util.ScreenUtils
import unnamed.DeviceBrand

object ApcIdManager {
    /**
     * Stays TYPE_NONE until detectScreenType runs. It is written by detectScreenType on the
     * caller's thread and later, possibly, by the fold probes on the main dispatcher.
     */
    private var type: ApcType = ApcType.TYPE_NONE

    /**
     * value is the number exposed through getTypeValue. TYPE_PHONE and TYPE_FOLD both carry 2, so
     * that number cannot tell a fold from a phone; only the enum itself can.
     */
    enum class ApcType(
        val value: Int,
    ) {
        TYPE_NONE(0),
        TYPE_PHONE(2),
        TYPE_PAD(3),
        TYPE_FOLD(2),
    }

    /**
     * detectScreenType walks values() in declaration order and stops at the first result that is
     * not TYPE_NONE. Moving an entry changes which rule wins, for example when a model matches
     * both a fold rule and a phone rule.
     */
    private enum class ApcTypeChecker {
        WidthPxChecker {
            override fun check(
                sw: Int,
                swDp: Int,
                model: String,
            ): ApcType {
                // This is an exact match on the shorter side in pixels, made before any dp rule. A
                // shorter side of 1600 gives pad, while 1599 or 1601 falls through to the later
                // checkers.
                if (sw == 1600) {
                    addScreenMarker("pad", "sw == 1600")
                    return ApcType.TYPE_PAD
                }
                return ApcType.TYPE_NONE
            }
        },
        SyncFoldChecker {
            override fun check(
                sw: Int,
                swDp: Int,
                model: String,
            ): ApcType {
                // This helper only answers when the DeviceBrand gate passes. It then needs both
                // the manufacturer string and the posture-sensor system feature, and every other
                // device gets false.
                fun isHuaweiFold(): Boolean {
                    if (DeviceBrand.isWhitelistedDevice() || DeviceBrand.getBrand() == "honor") {
                        return (
                            "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true) &&
                                Utils.getApp().packageManager.hasSystemFeature("com.huawei.hardware.sensor.posture")
                        ).apply {
                            if (this) {
                                addScreenMarker("fold", "isHuaweiFold")
                            }
                        }
                    }
                    return false
                }

                fun isHonorFold(): Boolean {
                    if (model == "VER-AN00" || model == "VER-AN10") {
                        addScreenMarker("fold", "isHonorFold")
                        return true
                    }
                    // Besides the two exact model names above, any device whose manufacturer
                    // matches and that reports this posture feature counts as a fold.
                    if ("HONOR".equals(Build.MANUFACTURER, ignoreCase = true) &&
                        Utils.getApp().packageManager.hasSystemFeature("com.hihonor.hardware.sensor.posture")
                    ) {
                        addScreenMarker("fold", "isHonorFold")
                        return true
                    }
                    return false
                }

                fun isSamsungFold(): Boolean {
                    // model arrives already uppercased from detectScreenType, so the prefix match
                    // is case-insensitive in practice.
                    val startsWith = model.uppercase().startsWith("SM-F")
                    if (startsWith) {
                        addScreenMarker("fold", "isSamsungFold")
                    }
                    return startsWith
                }

                // The helpers short-circuit, so only the first one that matches adds a marker. A
                // fold match here beats the phone and dp rules that follow.
                if (isHuaweiFold() || isHonorFold() || isSamsungFold()) {
                    return ApcType.TYPE_FOLD
                }
                return ApcType.TYPE_NONE
            }
        },
        PhoneModelChecker {
            // Despite its name, a match in this set makes the checker report TYPE_PHONE, and only
            // when swDp is 600 or more. Entries are compared against the uppercased model string.
            val padWhiteList =
                setOf(
                    "LENOVO L79031",
                    "PCRT00",
                    "NX627J",
                    "NX629J",
                    "V1936A",
                    "HD1910",
                    "GM1910",
                    "DT1901A",
                    "V1938T",
                    "RMX1931",
                    "V1824A",
                    "V1938CT",
                    "MI 9",
                    "SKW-A0",
                    "HD1900",
                    "DLT-A0",
                    "V1923A",
                    "GM1900",
                    "PCLM10",
                    "M973Q",
                    "PEUM00",
                    "LIO-AN00",
                )

            override fun check(
                sw: Int,
                swDp: Int,
                model: String,
            ): ApcType {
                fun isPhoneWithLargeDp(): Boolean {
                    // Below 600 dp this checker never decides; such devices fall through to
                    // PadModelChecker and then DpChecker.
                    if (swDp >= 600) {
                        when {
                            model.startsWith("SM-G") || model.startsWith("SM-N") -> {
                                addScreenMarker("phone", "三星 SM-G/SM-N")
                                return true
                            }
                            model in padWhiteList -> {
                                addScreenMarker("phone", "phoneWithLargeDp")
                                return true
                            }
                            else -> return false
                        }
                    }
                    return false
                }

                // Maps the helper's Boolean to a result: true gives phone, and false passes the
                // decision on to the next checker.
                return when (isPhoneWithLargeDp()) {
                    true -> {
                        ApcType.TYPE_PHONE
                    }
                    else -> {
                        ApcType.TYPE_NONE
                    }
                }
            }
        },
        PadModelChecker {
            val padBrandWhitelist =
                setOf(
                    "VANHON",
                )

            val padModelWhitelist =
                setOf(
                    "IPLAY30",
                    "HITV105C",
                    "TABLEPC",
                    "S90",
                )

            // Only the first three characters of the model are compared with this set. A repeated
            // entry collapses into one because the collection is a set.
            val prefixPadDeviceWhitelist =
                setOf(
                    "VRD",
                    "JDN",
                    "AGS",
                    "BAH",
                    "MRX",
                    "BTV",
                    "SHT",
                    "SCM",
                    "MON",
                    "CPN",
                    "BAH",
                    "KOB",
                    "PLE",
                    "BZD",
                    "BZK",
                    "KRJ",
                    "GOT",
                    "BZW",
                    "CMR",
                )

            override fun check(
                sw: Int,
                swDp: Int,
                model: String,
            ): ApcType {
                fun isHuaweiPadWifi(): Boolean {
                    // Outside the DeviceBrand gate this helper always returns false, whatever the
                    // model looks like.
                    if (DeviceBrand.isWhitelistedDevice() || DeviceBrand.getBrand() == "honor") {
                        // 型号含 -W 或型号前缀命中列表时视为平板
                        return model.contains("-W").apply {
                            if (this) {
                                addScreenMarker("pad", "model.contains -W")
                            }
                        } || model.substring(0, min(model.length, 3)).let {
                            prefixPadDeviceWhitelist.contains(it)
                        }.apply {
                            if (this) {
                                addScreenMarker("pad", "huawei padPrefixDevice")
                            }
                        }
                    }
                    return false
                }

                fun isSomePadWithSmallDp(): Boolean {
                    // Build.BRAND is uppercased here because, unlike model, it is not normalised
                    // by the caller.
                    if (Build.BRAND.uppercase() in padBrandWhitelist) {
                        addScreenMarker("pad", "padWithSmallDpBrand")
                        return true
                    }
                    if (model in padModelWhitelist) {
                        addScreenMarker("pad", "padWithSmallDpModel")
                        return true
                    }
                    return false
                }
                // Pad lists are only consulted for screens under 600 dp. At or above that, the pad
                // decision is left to DpChecker.
                if (swDp < 600) {
                    val phoneOnOut = isHuaweiPadWifi() || isSomePadWithSmallDp()
                    if (phoneOnOut) {
                        return ApcType.TYPE_PAD
                    }
                    return ApcType.TYPE_NONE
                }
                return ApcType.TYPE_NONE
            }
        },
        DpChecker {
            override fun check(
                sw: Int,
                swDp: Int,
                model: String,
            ): ApcType {
                // This checker always answers, so the loop in detectScreenType never ends without
                // a type. Under 600 dp is phone and everything else is pad.
                if (swDp < 600) {
                    addScreenMarker("phone", "swdp < 600")
                    return ApcType.TYPE_PHONE
                }
                addScreenMarker("pad", "swdp >= 600")
                // The launch returns at once, so TYPE_PAD from the last line is stored first. The
                // probe below can only upgrade it to TYPE_FOLD later.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val isFold =
                            withTimeoutOrNull(1000L) {
                                fun checkXiaomiFold(): Boolean {
                                    if (DeviceBrand.getBrand() == "xiaomi" || DeviceBrand.getBrand() == "redmi") {
                                        try {
                                            val clazz = Class.forName("android.os.SystemProperties")
                                            val method =
                                                clazz.getMethod(
                                                    "getInt",
                                                    String::class.java,
                                                    Int::class.javaPrimitiveType,
                                                )
                                            // getInt is static, so the receiver passed to invoke
                                            // is ignored. The property is read with a default of
                                            // 0, and only a value of exactly 2 counts as a fold.
                                            val value = method.invoke(clazz, "persist.sys.muiltdisplay_type", 0)
                                            return (value == 2).apply {
                                                if (this) {
                                                    addScreenMarker("fold", "isXiaomiFold")
                                                }
                                            }
                                        } catch (e: ClassNotFoundException) {
                                            e.printStackTrace()
                                        } catch (e: NoSuchMethodException) {
                                            e.printStackTrace()
                                        } catch (e: InvocationTargetException) {
                                            e.printStackTrace()
                                        } catch (e: IllegalAccessException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    return false
                                }
                                fun checkOPPOFold(): Boolean {
                                    if (DeviceBrand.getBrand() == "oppo") {
                                        var isFold = false
                                        try {
                                            val cls = Class.forName("com.oplus.content.OplusFeatureConfigManager")
                                            // getInstance is static, hence the null receiver.
                                            val obj = cls.getMethod("getInstance").invoke(null)
                                            // The as? cast plus == true turns a null or
                                            // non-Boolean reflective result into false instead of
                                            // throwing.
                                            isFold =
                                                (
                                                    cls
                                                        .getDeclaredMethod("hasFeature", String::class.java)
                                                        .invoke(
                                                            obj,
                                                            "oplus.hardware.type.fold",
                                                        ) as? Boolean
                                                ) == true
                                        } catch (e: ClassNotFoundException) {
                                            e.printStackTrace()
                                        } catch (e: NoSuchMethodException) {
                                            e.printStackTrace()
                                        } catch (e: InvocationTargetException) {
                                            e.printStackTrace()
                                        } catch (e: IllegalAccessException) {
                                            e.printStackTrace()
                                        }
                                        return isFold.apply {
                                            if (this) {
                                                addScreenMarker("fold", "isOPPOFold")
                                            }
                                        }
                                    }
                                    return false
                                }

                                fun checkVivoFold(): Boolean {
                                    if (DeviceBrand.getBrand() == "vivo") {
                                        try {
                                            // Unlike the two probes above, this one catches every
                                            // Exception, so any reflective failure simply yields
                                            // false.
                                            val cls = Class.forName("android.util.FtDeviceInfo")
                                            val obj = cls.getMethod("getDeviceType").invoke(cls)
                                            return ("foldable" == obj).apply {
                                                if (this) {
                                                    addScreenMarker("fold", "isVivoFold")
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    return false
                                }
                                // The nested apply calls act as a short-circuit chain. Each later
                                // probe runs only when the earlier ones returned false, and the
                                // first true returns from withTimeoutOrNull directly.
                                checkXiaomiFold()
                                    .apply {
                                        if (this) {
                                            return@withTimeoutOrNull true
                                        }
                                    }
                                    .apply {
                                        checkOPPOFold()
                                            .apply {
                                                if (this) {
                                                    return@withTimeoutOrNull true
                                                }
                                            }.apply {
                                                checkVivoFold().apply {
                                                    if (this) {
                                                        return@withTimeoutOrNull true
                                                    }
                                                }
                                            }
                                    }
                                return@withTimeoutOrNull false
                            }
                        // Only an explicit true sets the fold type here. False and a timeout both
                        // fall through to the lifecycle fallback.
                        if (isFold == true) {
                            // 折叠屏
                            withContext(Dispatchers.Main) {
                                type = ApcType.TYPE_FOLD
                            }
                        } else {
                            // The fallback waits for an activity to exist, because
                            // WindowInfoTracker needs one to report display features.
                            val application = Utils.getApp()
                            application?.registerActivityLifecycleCallbacks(
                                object : Application.ActivityLifecycleCallbacks {
                                    override fun onActivityCreated(
                                        activity: Activity,
                                        saveInstance: Bundle?,
                                    ) {
                                        // A non-FragmentActivity returns before the unregister
                                        // call, so the callback stays registered until a
                                        // FragmentActivity is created.
                                        if (activity !is FragmentActivity) return
                                        activity.lifecycleScope.launch {
                                            try {
                                                val info =
                                                    WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity).first()
                                                // Any reported display feature counts as a fold. An
                                                // empty list leaves the type at TYPE_PAD.
                                                if (info.displayFeatures.isNotEmpty()) {
                                                    withContext(Dispatchers.Main) {
                                                        type = ApcType.TYPE_FOLD
                                                    }
                                                }
                                            } catch (e: Throwable) {
                                            }
                                        }
                                        // Unregistering right after launching means only the first
                                        // FragmentActivity is ever inspected.
                                        application.unregisterActivityLifecycleCallbacks(this)
                                    }

                                    override fun onActivityStarted(activity: Activity) {}

                                    override fun onActivityResumed(activity: Activity) {}

                                    override fun onActivityPaused(activity: Activity) {}

                                    override fun onActivityStopped(activity: Activity) {}

                                    override fun onActivitySaveInstanceState(
                                        activity: Activity,
                                        outState: Bundle,
                                    ) {}

                                    override fun onActivityDestroyed(activity: Activity) {}
                                },
                            )
                        }
                    } catch (e: Throwable) {
                        // 忽略检测异常，保持当前类型
                    }
                }
                // Returned before the background probe finishes, so a foldable is reported as pad
                // until the probe completes.
                return ApcType.TYPE_PAD
            }
        },
        ;

        /**
         * Every entry receives the same inputs: shorter side in pixels, the same side rounded to
         * dp, and the uppercased model. Returning TYPE_NONE means this rule does not decide.
         */
        abstract fun check(
            sw: Int,
            swDp: Int,
            model: String,
        ): ApcType
    }

    /**
     * Markers are only queued here. The queue is thread-safe because this is called both from
     * detectScreenType and from the IO-dispatcher probes.
     */
    private fun addScreenMarker(
        type: String,
        reason: String,
    ) {
        pendingMarkers.add(
            ExternalMarker.create("screen_dp", "type", type, "reason", reason),
        )
    }

    /**
     * Gives 0 before detection, 3 for pad, and 2 for both phone and fold.
     */
    fun getTypeValue(): Int = type.value

    /**
     * True only while the type is exactly TYPE_PAD, so it can turn false later if a fold probe
     * succeeds.
     */
    fun isPad() = type == ApcType.TYPE_PAD

    /**
     * Declared after the enum but initialised when the object is. It collects both the size marker
     * from detectScreenType and each checker's reason marker.
     */
    private val pendingMarkers = ConcurrentLinkedQueue<ExternalMarker>()

    /**
     * Each call re-measures, appends another size marker and reassigns type. A fold probe started
     * by an earlier call can still overwrite the result later.
     */
    fun detectScreenType(application: Application) {
        val sw: Int
        val widthPx: Int
        val widthDp: Int
        val service = application.applicationContext.run {
            this.getSystemService(Context.WINDOW_SERVICE)
        }
        if (service is WindowManager) {
            // Display.Mode gives physical pixels that do not depend on orientation or window
            // insets. min picks the shorter side, so portrait and landscape give the same value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val displayMode = service.defaultDisplay.mode
                sw = min(displayMode.physicalWidth, displayMode.physicalHeight)
            } else {
                // Before API 23, the real display size, including system decorations, is used
                // instead.
                val realSize =
                    Point()
                        .apply {
                            service.defaultDisplay.getRealSize(this)
                        }
                sw = min(realSize.x, realSize.y)
            }
        } else {
            // This fallback only runs when the window service is not a WindowManager, and it
            // relies on ScreenUtils instead.
            sw = min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        }
        widthPx = sw
        // Rounds the pixel width divided by the system density to the nearest whole dp. For
        // example, 1080 px at density 2.75 is 392.7, plus 0.5 makes 393.2, which truncates to 393
        // dp.
        widthDp = (sw / Resources.getSystem().displayMetrics.density + .5F).toInt()
        // Uppercasing lets every model list and prefix test compare against uppercase literals.
        val model = Build.MODEL.uppercase()
        pendingMarkers.add(
            ExternalMarker.create("screen_dp", "sw", widthPx.toString(), "swdp", widthDp.toString()),
        )
        // For example, a 393 dp screen with no list match passes the first four checkers and gets
        // TYPE_PHONE from DpChecker.
        ApcTypeChecker.values().forEach {
            val resType = it.check(widthPx, widthDp, model)
            if (resType != ApcType.TYPE_NONE) {
                type = resType
                // Returns from detectScreenType itself, not just from the lambda, so later
                // checkers are not run and add no markers.
                return
            }
        }
    }
}
