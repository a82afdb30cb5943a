package com.vallenix.android.retrofit.exception

/**
 * Wraps the error a request failed with; ApiObserver tells the cases apart by its cause.
 */
open class ApiException(cause: Throwable?) : Exception(cause)
