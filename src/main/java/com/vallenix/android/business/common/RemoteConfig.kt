package com.vallenix.android.business.common

import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.network.IJsonable
import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.ApiCall
import unnamed.AppSchedulers
import unnamed.AsyncConfig
import unnamed.JsonModel
import unnamed.JsonName
import unnamed.JsonUtils
import unnamed.RemoteConfigUnlocker
import unnamed.RequestHeaders
import unnamed.RequestPath
import unnamed.Resolvable
import java.io.Serializable
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Holds the last loaded config; getAsync callers that find no value wait on loadedCondition under
 * lock.
 */
object RemoteConfig {
    var config: RemoteConfigData? = null
    val lock = ReentrantLock()
    val loadedCondition = lock.newCondition()
    val logMarker: ExternalMarker = ExternalMarker.create("remoteConfig")

    /**
     * Returns at once only when a config is loaded and the key resolves to a non-null value;
     * otherwise the lookup is retried after waiting.
     */
    fun getAsync(clazz: Class<Any>, key: String): AsyncConfig<*> {
        if (config != null) {
            val value = getConfigValue(clazz, key)
            if (value != null) {
                return AsyncConfig(Resolvable.just(value))
            }
        }

        // The seed value is ignored; it only moves the blocking wait onto the background
        // scheduler.
        val observable = Resolvable.just(1)
            .observeOn(AppSchedulers.background)
            .map {
                // The lock stays held after map returns; doFinally runs RemoteConfigUnlocker when
                // the stream ends.
                lock.lock()
                // Waits up to 15 seconds for the config to be loaded
                loadedCondition.await(15, TimeUnit.SECONDS)
                val loadedConfig = config
                // Runs whether the wait was signalled or timed out, so the result can still be
                // null.
                getConfigValue(clazz, key)
            }
            .doFinally(RemoteConfigUnlocker())
        return AsyncConfig(observable)
    }

    /**
     * configMap wins: a key present there never reaches the field lookup, and map values are
     * returned without checking them against clazz.
     */
    fun getConfigValue(clazz: Class<Any>, key: String): Any? {
        var result: Any? = null
        if (config?.configMap?.containsKey(key) == true) {
            val mapValue = config?.configMap?.get(key)
            if (mapValue != null) {
                result = mapValue
            }
        } else {
            // Falls back to a declared field of RemoteConfigData with the same name
            try {
                var field: Field? = null
                if (config != null) {
                    field = RemoteConfigData::class.java.getDeclaredField(key)
                }
                if (field != null) {
                    field.isAccessible = true
                    val fieldValue = field.get(config)
                    // Field.get boxes primitives, so for verticalSwitchOn clazz must be the boxed
                    // Boolean class.
                    if (fieldValue != null && clazz.isInstance(fieldValue)) {
                        result = fieldValue
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        return result
    }

    // Copies every non-null member property of target into receiver, keyed by property name
    fun collectConfigValues(target: Serializable, receiver: MutableMap<String, Any>) {
        val fields = target::class.memberProperties
        for (field in fields) {
            val fieldValue = (field as KProperty1<Serializable, *>).get(target)
            if (fieldValue != null) {
                receiver[field.name] = fieldValue
            }
        }
    }

    interface RemoteConfigApi {
        /**
         * Standard HTTP caching: a stored response up to 60 seconds past expiry may be served.
         */
        @RequestHeaders("Cache-Control:max-stale=60")
        @RequestPath("apps/config")
        fun fetchConfig(): ApiCall<BaseRsp<RemoteConfigData>>
    }

    @JsonModel(generateAdapter = true)
    data class RemoteConfigData(
        @field:JsonName(name = "params") val appConfig: AppConfig?,
        @field:JsonName(name = "stableParams") val appStableConfig: AppStableConfig?,
        @field:JsonName(name = "defaultAppConfig") val globalConfig: GlobalConfig?,
        val verticalSwitchOn: Boolean,
        val appKefuConfig: KefuAppConfig,
        @JsonName(name = "emotions") val aiEmotions: List<AiEmotion>?,
        val bottomIconInfos: Map<String, BottomIconVO>?
    ) : Serializable {
        /**
         * Excluded from Java serialization and, not being a constructor parameter, from equals,
         * hashCode and copy; a copy starts with an empty map.
         */
        @Transient
        val configMap: MutableMap<String, Any> = mutableMapOf()
    }

    @JsonModel(generateAdapter = true)
    data class AppConfig(
        val versionUpgradeRules: List<AppUpgradeConfig>?,
        val grayFilters: Map<String, GrayFilter>?,
        val patchRules: List<TinkerPatchConfig>?
    ) : Serializable

    @JsonModel(generateAdapter = true)
    data class AppUpgradeConfig(
        val destPackageUrl: String,
        val destVersion: String,
        val changeLog: String,
        val comment: String?,
        val minSrcVersionCode: Int,
        val maxSrcVersionCode: Int,
        val minIdentityCode: Int,
        val maxIdentityCode: Int,
        val minAndroidVersion: Int,
        val mustSupportARM64: Boolean
    ) : Serializable

    @JsonModel(generateAdapter = true)
    data class GrayFilter(
        val minIdentityCode: Int = 0,
        val maxIdentityCode: Int = Int.MAX_VALUE,
        val minSrcVersionCode: Int = 0,
        val maxSrcVersionCode: Int = Int.MAX_VALUE
    ) : Serializable {
        // Lower bounds are inclusive, upper bounds exclusive
        fun include(identity: Long, versionCode: Long): Boolean {
            // Example: with minIdentityCode 100 and maxIdentityCode 200, identity 199 is included
            // and 200 is not; the defaults admit every non-negative value.
            return identity < maxIdentityCode && minIdentityCode <= identity &&
                versionCode < maxSrcVersionCode && minSrcVersionCode <= versionCode
        }
    }

    @JsonModel(generateAdapter = true)
    data class AppStableConfig(
        val oaidConfig: OaidConfig?
    ) : Serializable

    @JsonModel(generateAdapter = true)
    data class OaidConfig(
        val pem: String,
        val expireDay: Int
    ) : Serializable

    @JsonModel(generateAdapter = true)
    class AiEmotion(
        val name: String,
        @JsonName(name = "thumbUrl")
        val smallAnimUrl: String?,
        @JsonName(name = "originUrl")
        val bigAnimUrl: String?,
    ) {
        companion object {
            const val HAPPY = "HAPPY"
            const val SAD = "SAD"
            const val DISAPPOINTED = "DISAPPOINTED"
            const val ADMIRABLE = "ADMIRABLE"
            const val WELCOMING = "WELCOMING"
            const val WAVING = "MAGIC_WAND_WAVING"
            const val BLINKING = "BLINKING"
            const val THINKING = "THINKING"
            const val ENCOURAGE = "ENCOURAGING"
        }
    }

    @JsonModel(generateAdapter = true)
    data class GlobalConfig(
        val params: GlobalParams?,
        val stableParams: GlobalStableParams?
    ) : Serializable

    @JsonModel(generateAdapter = true)
    data class GlobalParams(
        val smartpen: SmartpenConfig?
    ) : Serializable

    @JsonModel(generateAdapter = true)
    data class SmartpenConfig(
        val minVersion: String,
        val upgradeDesc: String
    ) : Serializable

    @JsonModel(generateAdapter = true)
    data class GlobalStableParams(
        val dnspod: DnspodConfig?
    ) : Serializable

    @JsonModel(generateAdapter = true)
    data class DnspodConfig(
        val dnspodId: String,
        val dnspodKey: String
    ) : Serializable

    @JsonModel(generateAdapter = true)
    data class BottomIconVO(
        val iconName: String,
        val iconLabel: String,
        val iconDefaultUrl: String,
        val iconSelectedUrl: String,
        val nightModeIconDefaultUrl: String,
        val nightModeIconSelectedUrl: String
    ) : Serializable

    @JsonModel(generateAdapter = true)
    class KefuAppConfig(
        val defaultUrl: String,
        val webPluginIdConfig: PluginConfig?
    ) : IJsonable {
        override fun writeJson(): String {
            return JsonUtils.toJson(this)
        }

        @JsonModel(generateAdapter = true)
        class PluginConfig(
            val imUserKey: String?
        ) : IJsonable {
            override fun writeJson(): String {
                return JsonUtils.toJson(this)
            }
        }
    }

    @JsonModel(generateAdapter = true)
    data class TinkerPatchConfig(
        val patchUrl: String,
        val baseTinkerId: String,
        val changeLog: String?,
        val enable: Int = 0,
        var debugMode: Int = 0,
        val minIdentityCode: Int = 0,
        val maxIdentityCode: Int = Int.MAX_VALUE,
        var minApiLevel: Int = 0,
        var maxApiLevel: Int = Int.MAX_VALUE
    ) : Serializable
}
