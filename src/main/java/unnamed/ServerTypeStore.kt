package unnamed

import com.vallenix.android.common.FbAppConfig

/**
 * The server type chosen on the server switch screen: kept in the preferences ("server"/"type")
 * and handed to the app's config as its override.
 */
object ServerTypeStore {

    fun save(type: FbAppConfig.ServerType) {
        PrefsCache.write("server", "type", type.name)
        AppConfigImpl.overrideServerType = type
    }
}
