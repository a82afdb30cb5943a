/*
 * Builds a Moshi adapter for enum types that are used without annotations. Each constant gets a
 * JSON key from one of three sources, tried in order: its EnumName annotation, then a field marked
 * EnumKey, then its string form. A constant marked EnumDefault becomes the adapter's default
 * value. EnumJsonAdapter receives the resulting constant-to-key map.
 */
package unnamed

import com.vallenix.json.BasicType
import com.vallenix.json.EnumJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class EnumJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Annotated usages are left to other factories, and so are platform and non-enum types.
        if (annotations.isNotEmpty()) return null
        val rawType = TypeUtils.getRawType2(type)
        if (Util.isPlatformType(rawType)) return null
        if (!rawType.isEnum) return null

        val valueToKeyInfo = mutableMapOf<Any, KeyInfo>()
        var defaultValue: Any? = null
        // If several constants carry EnumDefault, the last one in declaration order is used.
        TypeUtils.getRawType2(type)
            .enumConstants
            .forEach { e ->
                val field = e!!.javaClass.getField(e.toString())
                (field.getAnnotation(EnumDefault::class.java) != null)
                    .also { if (it) defaultValue = e }

                (field.getAnnotation(EnumName::class.java)?.name
                    ?.takeIf { it.isNotEmpty() && it != "\u0000" })
                    ?.also { valueToKeyInfo[e] = KeyInfo(it, BasicType.STRING) }
                    ?: run {
                        // The first field of the constant's class that is marked EnumKey supplies
                        // the key. Its type name must match a BasicType value, or a
                        // JsonDataException is thrown.
                        e.javaClass.declaredFields
                            .firstOrNull { f -> f.getAnnotation(EnumKey::class.java) != null }
                            ?.let { f ->
                                BasicType.values().firstOrNull { it.value == f.type.name }
                                    ?: throw JsonDataException("EnumKey must be basic type")
                                // This lets private key fields be read.
                                f.isAccessible = true
                                val basicType = BasicType.values().first { it.value == f.type.name }
                                val value = when (basicType) {
                                    BasicType.INT -> f.getInt(e)
                                    BasicType.STRING -> f.get(e) as String
                                    BasicType.LONG -> f.getLong(e)
                                    BasicType.DOUBLE -> f.getDouble(e)
                                    BasicType.BOOLEAN -> f.getBoolean(e)
                                }
                                valueToKeyInfo[e] = KeyInfo(value, basicType)
                            }
                            ?: run {
                                // With neither EnumName nor EnumKey, the key is the constant's
                                // string form, so a constant RED maps to "RED".
                                valueToKeyInfo[e] = KeyInfo(e.toString(), BasicType.STRING)
                            }
                    }
            }

        return EnumJsonAdapter(valueToKeyInfo, defaultValue)
    }
}
