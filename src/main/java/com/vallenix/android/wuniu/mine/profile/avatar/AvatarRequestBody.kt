/*
 * Encodes a Bitmap as JPEG straight into an OkHttp request sink. It lowers the quality when
 * full-quality output passes 409,600 bytes (100 * 4096). The trial compressions only pick the
 * quality; the final encode is what gets sent.
 */
package com.vallenix.android.wuniu.mine.profile.avatar

import android.graphics.Bitmap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.ByteArrayOutputStream

class AvatarRequestBody(private val bitmap: Bitmap?) : RequestBody() {

    override fun writeTo(sink: BufferedSink) {
        val MAX_BYTES = 100 * 4096
        var quality = 100
        // A null bitmap or one with a zero side skips the search and keeps quality 100. Output at
        // or below the limit at quality 100 also keeps 100.
        if (bitmap != null && 0 != bitmap.width && 0 != bitmap.height) {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val byteSize = outputStream.size().toLong()
            if (byteSize > MAX_BYTES) {
                outputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, outputStream)
                // If even quality 0 is over the limit, quality becomes -1 and the final encode
                // clamps it to 0.
                if (outputStream.size() < MAX_BYTES) {
                    // Binary search for the quality whose output is closest to the size limit
                    var index = 0
                    var end = 100
                    var mid = 0
                    var fit = 0
                    // Searches qualities 0..100. An exact hit on the limit stops early; otherwise
                    // fit is the highest quality tried whose output stayed within the limit.
                    while (index < end) {
                        // Example: mid 50 over the limit sets end to 49. Then mid 24 under it sets
                        // fit to 24 and index to 25, then mid is 37, and so on until index reaches
                        // end.
                        mid = (index + end) / 2
                        outputStream.reset()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, mid, outputStream)
                        val size = outputStream.size().toLong()
                        when {
                            size == MAX_BYTES.toLong() -> {
                                break
                            }
                            size > MAX_BYTES -> {
                                end = mid - 1
                            }
                            else -> {
                                index = mid + 1
                                fit = mid
                            }
                        }
                    }
                    // After a break the stream still holds the exact-size attempt, so mid is used.
                    // Otherwise fit is used, which stays 0 if no tried quality fit.
                    quality = if (outputStream.size().toLong() == MAX_BYTES.toLong()) mid else fit
                    outputStream.reset()
                } else {
                    quality = -1
                }
            }
        }
        val q = if (quality >= 0) quality else 0
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, q, sink.outputStream())
    }

    override fun contentType(): MediaType? {
        return "multipart/form-data".toMediaType()
    }
}
