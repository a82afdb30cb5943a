/*
 * Holds the most recently loaded remote configuration in a shared mutable field and answers
 * lookups by key, either at once or asynchronously. LoadConfigSuccessHandler stores each
 * successful response here and flattens its nested groups into configMap. getConfigValue consults
 * configMap first and falls back to reflection over RemoteConfigData's own fields. getAsync
 * answers from memory when it can. Otherwise it blocks an io thread on loadedCondition under lock
 * until the condition is signalled or the wait times out.
 */
package com.vallenix.android.business.common

import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.network.IJsonable
import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableSingleSingle
import io.reactivex.schedulers.Schedulers
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.JsonUtils
import unnamed.RemoteConfigUnlocker
import retrofit2.http.GET
import retrofit2.http.Headers
import java.io.Serializable
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

object RemoteConfig {
    /**
     * Written by LoadConfigSuccessHandler and read by getConfigValue without taking the lock;
     * stays null until the first successful response.
     */
    @JvmField
    var config: RemoteConfigData? = null
    @JvmField
    val lock = ReentrantLock()
    /**
     * Belongs to lock, so await may only be called while lock is held; getAsync waits on it for a
     * load to finish.
     */
    @JvmField
    val loadedCondition = lock.newCondition()
    val logMarker: ExternalMarker = ExternalMarker.create("remoteConfig")

    fun getAsync(clazz: Class<*>, key: String): Single<*> {
        if (config != null) {
            val value = getConfigValue(clazz, key)
            if (value != null) {
                // Fast path: a loaded config and a non-null lookup give a one-item Single with no
                // thread hop. A null result falls through to the waiting path even when the config
                // is already loaded.
                return ObservableSingleSingle(Observable.just(value), null)
            }
        }

        // Slow path: the single dummy item is moved to an io thread, so the blocking wait below
        // never runs on the subscriber's thread.
        val observable = Observable.just(1)
            .observeOn(Schedulers.io())
            .map {
                // The lock must be held before awaiting the condition, and it is not released
                // inside this lambda.
                lock.lock()
                // Waits up to 15 seconds for the config to be loaded
                loadedCondition.await(15, TimeUnit.SECONDS)
                val loadedConfig = config
                // await returns after a signal or once the timeout passes, with no check that
                // config is set. If the lookup still yields null, RxJava 2 treats a null from map
                // as an error, so the Single fails instead of emitting.
                getConfigValue(clazz, key)
            }
            .doFinally(RemoteConfigUnlocker())
        return ObservableSingleSingle(observable, null)
    }

    @JvmStatic
    fun getConfigValue(clazz: Class<*>, key: String): Any? {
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
                    // Needed because each Kotlin val is backed by a private field.
                    field.isAccessible = true
                    val fieldValue = field.get(config)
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
        // memberProperties lists the Kotlin properties of the runtime class, so for AppConfig the
        // keys are versionUpgradeRules, grayFilters and patchRules.
        val fields = target::class.memberProperties
        for (field in fields) {
            // The unchecked cast lets get accept target. A non-null value replaces any entry
            // already stored under that name.
            val fieldValue = (field as KProperty1<Serializable, *>).get(target)
            if (fieldValue != null) {
                receiver[field.name] = fieldValue
            }
        }
    }

    interface RemoteConfigApi {
        /**
         * Allows a cached response up to 60 seconds stale under standard HTTP cache semantics,
         * when an HTTP cache is configured.
         */
        @Headers("Cache-Control:max-stale=60")
        @GET("apps/config")
        fun getConfig(): Single<BaseRsp<RemoteConfigData>>
    }

    /**
     * JSON keys params, stableParams and defaultAppConfig map onto the three group properties that
     * LoadConfigSuccessHandler flattens into configMap.
     */
    @JsonClass(generateAdapter = true)
    data class RemoteConfigData(
        @field:Json(name = "params") val appConfig: AppConfig?,
        @field:Json(name = "stableParams") val appStableConfig: AppStableConfig?,
        @field:Json(name = "defaultAppConfig") val globalConfig: GlobalConfig?,
        val verticalSwitchOn: Boolean,
        val appKefuConfig: KefuAppConfig,
        @Json(name = "emotions") val aiEmotions: List<AiEmotion>?,
        val bottomIconInfos: Map<String, BottomIconVO>?
    ) : Serializable {
        @Transient
        val configMap: MutableMap<String, Any> = mutableMapOf()
    }

    @JsonClass(generateAdapter = true)
    data class AppConfig(
        val versionUpgradeRules: List<AppUpgradeConfig>?,
        val grayFilters: Map<String, GrayFilter>?,
        val patchRules: List<TinkerPatchConfig>?
    ) : Serializable

    /**
     * Every field except comment is non-null without a default, so the generated adapter rejects
     * an entry that lacks any of them.
     */
    @JsonClass(generateAdapter = true)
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

    /**
     * Defaults of 0 and Int.MAX_VALUE make an omitted bound unrestrictive. For example, a filter
     * with only minIdentityCode 100 accepts identity 100 with version 5 but rejects identity 99. A
     * value equal to Int.MAX_VALUE is still rejected.
     */
    @JsonClass(generateAdapter = true)
    data class GrayFilter(
        val minIdentityCode: Int = 0,
        val maxIdentityCode: Int = Int.MAX_VALUE,
        val minSrcVersionCode: Int = 0,
        val maxSrcVersionCode: Int = Int.MAX_VALUE
    ) : Serializable {
        // Lower bounds are inclusive, upper bounds exclusive
        fun include(identity: Long, versionCode: Long): Boolean {
            return identity < maxIdentityCode && minIdentityCode <= identity &&
                versionCode < maxSrcVersionCode && minSrcVersionCode <= versionCode
        }
    }

    @JsonClass(generateAdapter = true)
    data class AppStableConfig(
        val oaidConfig: OaidConfig?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class OaidConfig(
        val pem: String,
        val expireDay: Int
    ) : Serializable

    @JsonClass(generateAdapter = true)
    class AiEmotion(
        val name: String,
        @Json(name = "thumbUrl")
        val smallAnimUrl: String?,
        @Json(name = "originUrl")
        val bigAnimUrl: String?,
    ) {
        /**
         * Plain string constants; WAVING and ENCOURAGE hold values that differ from their constant
         * names.
         */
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

    /**
     * Flattened one level deeper than AppConfig: LoadConfigSuccessHandler collects the properties
     * of params and stableParams, so smartpen and dnspod become configMap keys.
     */
    @JsonClass(generateAdapter = true)
    data class GlobalConfig(
        val params: GlobalParams?,
        val stableParams: GlobalStableParams?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class GlobalParams(
        val smartpen: SmartpenConfig?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class SmartpenConfig(
        val minVersion: String,
        val upgradeDesc: String
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class GlobalStableParams(
        val dnspod: DnspodConfig?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class DnspodConfig(
        val dnspodId: String,
        val dnspodKey: String
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class BottomIconVO(
        val iconName: String,
        val iconLabel: String,
        val iconDefaultUrl: String,
        val iconSelectedUrl: String,
        val nightModeIconDefaultUrl: String,
        val nightModeIconSelectedUrl: String
    ) : Serializable

    /**
     * Unlike the Serializable groups, this class and PluginConfig implement IJsonable, and each
     * writes itself through JsonUtils.toJson.
     */
    @JsonClass(generateAdapter = true)
    class KefuAppConfig(
        val defaultUrl: String,
        val webPluginIdConfig: PluginConfig?
    ) : IJsonable {
        override fun writeJson(): String {
            return JsonUtils.toJson(this)
        }

        @JsonClass(generateAdapter = true)
        class PluginConfig(
            val imUserKey: String?
        ) : IJsonable {
            override fun writeJson(): String {
                return JsonUtils.toJson(this)
            }
        }
    }

    /**
     * When absent from the JSON, enable and debugMode default to 0, and the identity and API-level
     * ranges default to 0 through Int.MAX_VALUE. debugMode and the API-level bounds are var, so
     * they can be changed after parsing.
     */
    @JsonClass(generateAdapter = true)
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
