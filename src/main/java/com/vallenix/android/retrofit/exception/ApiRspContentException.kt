/*
 * An exception carrying an integer code, default -1, and a message; its toString reports only the
 * message.
 */
package com.vallenix.android.retrofit.exception

open class ApiRspContentException @JvmOverloads constructor(
    @JvmField val code: Int = -1, val msg: String? = "", e: Throwable? = null
) : Exception(msg, e) {

    companion object {}

    override fun toString() = "ApiRspContentException{message='$message'}"
}
