package unnamed

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.wuniu.temp.DeviceReportApi
import kotlinx.coroutines.launch

/**
 * Where a vendor push token goes: PushManager keeps it with its platform, and the device is reported
 * with it (devices/report), now when someone is logged in and again at each login.
 */
class PushRouter {

    fun registerToken(context: Context, plat: Int, token: String?) {
        if (token.isNullOrEmpty()) {
            return
        }
        val manager = PushManager.getInstance()
        manager.pushType = plat
        manager.platToken = token
        if (UserManager.getInstance().isLoggedIn) {
            report(plat, token)
        }
    }

    /** Reports the device with the push token; a failure is logged and not retried. */
    fun report(plat: Int, token: String) {
        ScopeHolder.scope.launch {
            runCatching {
                DeviceReportApi.DEFAULT.reportDevice(
                    DeviceIdManager.getDeviceId(), plat, token, 1, DeviceUtils.getAndroidID(),
                    OaidManager.getInstance().oaid, Build.BRAND, Build.MODEL
                ).await()
            }.onFailure { AppLogger.logger.error(PushLog.marker, "push token report failed", it) }
        }
    }

    companion object {
        private val instance = PushRouter()

        @JvmStatic
        fun getInstance(): PushRouter = instance
    }
}
