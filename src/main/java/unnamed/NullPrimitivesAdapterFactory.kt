package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.vallenix.json.NullPrimitivesJsonAdapter
import java.lang.reflect.Type

/**
 * Hands out NullPrimitivesJsonAdapter's adapters for primitive types and String, so a JSON null
 * reads as the zero value instead of failing. Annotated requests are left to other factories.
 */
class NullPrimitivesAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        return when (type) {
            String::class.java -> NullPrimitivesJsonAdapter.STRING_JSON_ADAPTER
            Char::class.javaPrimitiveType -> NullPrimitivesJsonAdapter.CHAR_JSON_ADAPTER
            Boolean::class.javaPrimitiveType -> NullPrimitivesJsonAdapter.BOOLEAN_JSON_ADAPTER
            Byte::class.javaPrimitiveType -> NullPrimitivesJsonAdapter.BYTE_JSON_ADAPTER
            Double::class.javaPrimitiveType -> NullPrimitivesJsonAdapter.DOUBLE_JSON_ADAPTER
            Float::class.javaPrimitiveType -> NullPrimitivesJsonAdapter.FLOAT_JSON_ADAPTER
            Int::class.javaPrimitiveType -> NullPrimitivesJsonAdapter.INT_JSON_ADAPTER
            Long::class.javaPrimitiveType -> NullPrimitivesJsonAdapter.LONG_JSON_ADAPTER
            Short::class.javaPrimitiveType -> NullPrimitivesJsonAdapter.SHORT_JSON_ADAPTER
            else -> null
        }
    }
}
