/*
 * Reads and writes JSON objects as maps of the declared class, for any Map type except the bare
 * Map interface. The factory works out the key and value types and returns a nullSafe anonymous
 * adapter. That adapter's newMap builds a fresh map for the raw type on every read. Keys travel as
 * JSON member names: reading promotes each name to a value for the key adapter, and writing turns
 * the key's JSON value back into a name.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Properties
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

internal abstract class ConcreteMapJsonAdapter<K, V>(
    moshi: Moshi,
    keyType: Type?,
    valueType: Type?
) : JsonAdapter<MutableMap<K, V>>() {

    companion object {
        @JvmField
        val FACTORY = JsonAdapter.Factory { type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi ->

            if (annotations.isNotEmpty()) {
                return@Factory null
            }

            val rawType = Types.getRawType(type)

            if (!Map::class.java.isAssignableFrom(rawType) || rawType == Map::class.java) {
                // 非 Map 及 Map 接口本身交给 Moshi 默认的 Factory
                return@Factory null
            }

            val typeArguments: Array<Type> = when {

                // Properties extends a map of Object to Object, so resolving its supertype would
                // give Object types; here both are fixed to String. Only Properties itself
                // matches, not its subclasses.
                type === Properties::class.java -> {
                    arrayOf<Type>(String::class.java, String::class.java)
                }

                Map::class.java.isAssignableFrom(rawType) -> {
                    // Map's parameters are resolved as seen from the declared type. For example,
                    // HashMap<String, Int> gives String and Integer, and a class extending
                    // TreeMap<Long, String> gives Long and String.
                    val mapKeyAndValueTypes = Util.resolve(
                        type, rawType, Util.getGenericSupertype(type, rawType, Map::class.java)
                    )
                    if (mapKeyAndValueTypes is ParameterizedType) {
                        mapKeyAndValueTypes.actualTypeArguments
                    } else {
                        // 并非所有地方都带泛型
                        arrayOf<Type>(Object::class.java, Object::class.java)
                    }
                }

                else -> throw IllegalArgumentException("Failed requirement.")
            }

            return@Factory object :
                ConcreteMapJsonAdapter<Any?, Any?>(moshi, typeArguments[0], typeArguments[1]) {
                override fun newMap(): MutableMap<Any?, Any?> {
                    // The map is created as the declared type, or a matching implementation for
                    // sub-interfaces, so sorted and linked maps keep their order.
                    return newMapFor(rawType);
                }
            }.nullSafe() as JsonAdapter<Any>
        }

        @Suppress("UNCHECKED_CAST")
        private fun newMapFor(rawType: Class<*>): MutableMap<Any?, Any?> {
            // Concrete classes are built through their no-argument constructor, made accessible so
            // that a private one also works. A class without one gets a HashMap instead.
            if (!rawType.isInterface && !Modifier.isAbstract(rawType.modifiers)) {
                try {
                    val constructor = rawType.getDeclaredConstructor()
                    constructor.isAccessible = true
                    return constructor.newInstance() as MutableMap<Any?, Any?>
                } catch (e: NoSuchMethodException) {
                    return HashMap()
                }
            }
            // For an interface or abstract class, the first implementation the type can hold wins.
            // AbstractMap gets LinkedHashMap, SortedMap and NavigableMap get TreeMap,
            // ConcurrentMap gets ConcurrentHashMap, and ConcurrentNavigableMap gets
            // ConcurrentSkipListMap.
            return when {
                rawType.isAssignableFrom(LinkedHashMap::class.java) -> LinkedHashMap()
                rawType.isAssignableFrom(TreeMap::class.java) -> TreeMap()
                rawType.isAssignableFrom(ConcurrentHashMap::class.java) -> ConcurrentHashMap()
                rawType.isAssignableFrom(ConcurrentSkipListMap::class.java) -> ConcurrentSkipListMap()
                else -> HashMap()
            }
        }
    }


    /**
     * Both adapters are looked up once, when the factory builds this adapter. A key or value type
     * Moshi cannot handle therefore fails at creation, not while reading.
     */
    private val keyAdapter: JsonAdapter<K> =
        moshi.adapter(keyType)
    private val valueAdapter: JsonAdapter<V> =
        moshi.adapter(valueType)

    abstract fun newMap(): MutableMap<K, V>

    override fun fromJson(reader: JsonReader): MutableMap<K, V> {
        val result = newMap()
        reader.beginObject()
        while (reader.hasNext()) {
            // Promoting the name lets a non-String key adapter parse it; for example, the name
            // "12" is read as 12 by an Int key adapter.
            reader.promoteNameToValue()
            val name = keyAdapter.fromJson(reader)
            val value = valueAdapter.fromJson(reader)
            // 空 key 不写入
            val replaced: V? = if (name != null) result.put(name, value as V) else null
            // put returns the earlier value, so a repeated key fails here. If the earlier value
            // was null, the repeat passes and overwrites it.
            if (replaced !== null) {
                throw JsonDataException(
                    "Map key '" + name + "' has multiple values at path " + reader.path + ": " + replaced + " and " + value
                )
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, map: MutableMap<K, V>?) {
        writer.beginObject()
        // The !! depends on the nullSafe wrapper having already handled a null map. An empty map
        // writes {}.
        for ((key, value) in map!!) {
            if (key == null) {
                throw JsonDataException("Map key is null at " + writer.getPath())
            }

            // 让 key 以 name 的形式写出
            // The key's JSON value becomes the member name; an Int key 12 turns into "12". name()
            // fails with "Nesting problem." outside an object.
            writer.name(keyAdapter.toJsonValue(key).toString())
            valueAdapter.toJson(writer, value)

        }

        writer.endObject()
    }

    override fun toString() = "JsonAdapter($keyAdapter=$valueAdapter)"

}
