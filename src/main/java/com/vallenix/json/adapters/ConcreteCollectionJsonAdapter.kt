/*
 * Reads and writes JSON arrays as concrete collection classes such as LinkedList, ArrayList or
 * HashSet. The factory picks an implementation from the declared raw type and looks up an adapter
 * for the element type. It then wraps a small anonymous subclass in nullSafe, so JSON null maps to
 * null. Each subclass only supplies newCollection, and the shared fromJson and toJson stream the
 * array through the element adapter one item at a time.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.LinkedList

/**
 * The private constructor limits subclasses to the anonymous ones FACTORY creates, each bound to
 * one element adapter.
 */
internal abstract class ConcreteCollectionJsonAdapter<C : MutableCollection<T>, T> private constructor(
    private val elementAdapter: JsonAdapter<T>
) : JsonAdapter<C>() {

    companion object {

        @JvmField
        val FACTORY = JsonAdapter.Factory { type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi ->

            if (annotations.isNotEmpty()) {
                return@Factory null
            }

            // Generic parameters are dropped here, so ArrayList<String> and ArrayList<Int> reach
            // the same branch. Each branch recovers the element type from the full type.
            val rawType = Types.getRawType(type)

            if (rawType == List::class.java ||
                rawType == Set::class.java ||
                rawType == Collection::class.java
            ) {
                // 这几个, Moshi 自己处理了
                return@Factory null
            }

            return@Factory when {

                rawType == LinkedList::class.java -> {
                    val elementAdapter: JsonAdapter<Any?> =
                        moshi.adapter(Types.collectionElementType(type, Collection::class.java))
                    object : ConcreteCollectionJsonAdapter<LinkedList<Any?>, Any?>(elementAdapter) {
                        override fun newCollection(): LinkedList<Any?> {
                            return LinkedList();
                        }
                    }.nullSafe() as JsonAdapter<Any>
                }

                // Any List class other than LinkedList, including ArrayList and AbstractList, is
                // read into a new ArrayList.
                List::class.java.isAssignableFrom(rawType) -> {
                    val elementAdapter: JsonAdapter<Any?> =
                        moshi.adapter(Types.collectionElementType(type, Collection::class.java))
                    object : ConcreteCollectionJsonAdapter<ArrayList<Any?>, Any?>(elementAdapter) {
                        override fun newCollection(): ArrayList<Any?> {
                            return ArrayList();
                        }
                    }.nullSafe() as JsonAdapter<Any>
                }

                // The second test accepts only supertypes of LinkedHashSet, such as HashSet. A
                // TreeSet fails it, also fails the next branch, and gets null.
                Set::class.java.isAssignableFrom(rawType) &&
                    rawType.isAssignableFrom(LinkedHashSet::class.java) -> {
                    val elementAdapter: JsonAdapter<Any?> =
                        moshi.adapter(Types.collectionElementType(type, Collection::class.java))
                    object : ConcreteCollectionJsonAdapter<LinkedHashSet<Any?>, Any?>(elementAdapter) {
                        override fun newCollection(): LinkedHashSet<Any?> {
                            return LinkedHashSet();
                        }
                    }.nullSafe() as JsonAdapter<Any>
                }

                // This catches remaining collection types that ArrayList can stand in for, such as
                // AbstractCollection.
                Collection::class.java.isAssignableFrom(rawType) &&
                    rawType.isAssignableFrom(ArrayList::class.java) -> {
                    val elementAdapter: JsonAdapter<Any?> =
                        moshi.adapter(Types.collectionElementType(type, Collection::class.java))
                    object : ConcreteCollectionJsonAdapter<ArrayList<Any?>, Any?>(elementAdapter) {
                        override fun newCollection(): ArrayList<Any?> {
                            return ArrayList();
                        }
                    }.nullSafe() as JsonAdapter<Any>
                }

                else -> null
            }
        }

    }

    abstract fun newCollection(): C

    override fun fromJson(reader: JsonReader): C {
        // A fresh collection per call keeps results apart. An empty array yields an empty
        // collection, and a set silently drops repeated elements.
        val result = newCollection()
        reader.beginArray()
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader) as T)
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: C?) {
        writer.beginArray()
        // Called directly with null, this writes an empty array, but the factory's nullSafe
        // wrapper writes null before this is reached.
        value?.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }

    override fun toString() = "$elementAdapter.collection()"

}
