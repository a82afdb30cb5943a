/*
 * Qualifier that marks String values holding raw JSON text.
 */
package com.vallenix.json

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonString
