package com.vallenix.android.network.exception

import java.io.IOException

/**
 * A reply with an HTTP status that the request does not accept; BaseObserver reports the status.
 */
open class HttpStatusException(val statusCode: Int, message: String? = null) : IOException(message)
