package unnamed

import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads and writes JSON with the app-wide Moshi (set by JsonMapper.createMoshi). A reply that does
 * not parse gives null and is passed to errorReporter.
 */
object JsonUtils {
    @JvmField
    var moshi: Moshi = MoshiHolder.moshi

    @JvmField
    var errorReporter: ((String, Map<String, String>, String) -> Unit)? = null

    @JvmStatic
    fun toJson(value: Any?): String {
        if (value == null) return "null"
        return moshi.adapter<Any>(value.javaClass).toJson(value)
    }

    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? {
        if (json == null) return null
        return try {
            moshi.adapter<Any>(type).fromJson(json)
        } catch (e: Exception) {
            errorReporter?.invoke("json_parse", mapOf("type" to type.toString()), e.toString())
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return fromJson(json, cls as Type) as T?
    }
}
