/*
 * Builds a Moshi from the shared MoshiHolder instance plus registered extra factories and a
 * CollectionTypeValidator, then installs it and a logging error reporter on JsonUtils.
 */
package com.vallenix.android.json

import com.vallenix.android.log.logback.ExternalMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.AppLogger
import unnamed.CollectionTypeValidator
import unnamed.JsonUtils
import unnamed.MoshiHolder

object JsonMapper {

    /**
     * Factories must be added before createMoshi runs, because later additions do not reach an
     * instance that is already built.
     */
    val extraFactories = arrayListOf<JsonAdapter.Factory>()

    fun createMoshi(): Moshi {
        val builder = MoshiHolder.moshi.newBuilder()
        extraFactories.forEach {
            builder.add(it)
        }
        // Moshi tries factories in the order they were added, so the extra factories take
        // precedence over this validator.
        builder.add(CollectionTypeValidator())
        val moshi = builder.build()
        JsonUtils.moshi = moshi
        JsonUtils.errorReporter = { name, params, message ->
            AppLogger.logger.error(ExternalMarker.create(name, params), message)
        }
        return moshi
    }

}
