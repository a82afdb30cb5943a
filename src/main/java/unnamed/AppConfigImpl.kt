/*
 * Reports which server type and distribution channel the app uses: the server type is mapped from
 * a fixed environment name, and the channel comes from the installed app's market value.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.common.FbAppConfig.ServerType

object AppConfigImpl : FbAppConfig() {
    @JvmField
    var overrideServerType: ServerType? = null

    override fun getServerType(): ServerType {
        return overrideServerType.takeIf { "online" == "dev" } ?: useServerType()
    }

    // Maps the build's environment name to a server type
    private fun useServerType(): ServerType {
        return when ("online") {
            "online" -> ServerType.ONLINE
            "verify" -> ServerType.TEST
            else -> ServerType.DEV
        }
    }

    fun getChannel(): String {
        val market = MoshiAdapters.getMarket(Utils.getApp()) ?: ""
        // A null market becomes "" and then falls back to "wuniu".
        return if (StringHelper.isBlank(market)) "wuniu" else market
    }
}
