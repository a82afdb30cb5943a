/*
 * Handles the Void, Unit and Object types. Reading returns null for JSON null, discards the value
 * for Void and Unit, and returns Moshi's generic value tree for Object. Writing turns nulls, Void
 * and Unit into JSON null and a bare Object into an empty object. Every other value goes to the
 * adapter Moshi returns for its runtime kind.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class VoidJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if (type === Void::class.java) {
            return VoidJsonAdapter(moshi, type)
        }
        if (type === Unit::class.java) {
            return VoidJsonAdapter(moshi, type)
        }

        val rawType = Types.getRawType(type)
        if (rawType === Any::class.java) {
            return VoidJsonAdapter(moshi, type)
        }

        return null
    }

    class VoidJsonAdapter(private val moshi: Moshi, private val type: Type) :
        JsonAdapter<Any?>() {

        override fun fromJson(reader: JsonReader): Any? {
            if (reader.peek() === JsonReader.Token.NULL) {
                return reader.nextNull()
            }

            // Void has only a private constructor, so a Void value is produced reflectively after
            // the JSON value is skipped.
            return if (type === Void::class.java) {
                reader.skipValue()
                val concrete = Void::class.java.getDeclaredConstructor()
                concrete.setAccessible(true)
                concrete.newInstance()
            } else if (type === Unit::class.java) {
                reader.skipValue()
                Unit
            } else {
                // readJsonValue returns Maps, Lists, Strings, Doubles, Booleans or null, matching
                // the JSON structure.
                reader.readJsonValue()
            }

        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            if (value == null) {
                writer.nullValue()
                return
            }

            // Let's do our best to serialize an unknown value. For concrete values we use a matching adapter.
            val valueType = value.javaClass
            if (valueType === java.lang.Void::class.java) {
                writer.nullValue()
                return
            }
            if (type === Unit::class.java) {
                writer.nullValue()
                return
            }

            // Only an exact Object instance becomes {}; subclasses fall through to the adapter
            // lookup below.
            if (valueType === Object::class.java) {
                writer.beginObject()
                writer.endObject()
                return
            }
            // Maps and collections use Moshi's Map and Collection adapters; other values use the
            // adapter for their runtime class, so a String value goes through Moshi's String adapter.
            val adapterType: Type = when (value) {
                is Map<*, *> -> Map::class.java
                is Collection<*> -> Collection::class.java
                else -> valueType
            }
            // For example, an Int value has runtime class Integer, so Moshi's Integer adapter
            // writes it as a number.
            val adapter = moshi.adapter<Any>(adapterType)
            adapter.toJson(writer, value)
        }
    }
}
