/*
 * Runs a QuestionDetector loaded from the given model file on the held bitmap. It always returns
 * Success, holding either the detected rect or the bitmap's default focus rect when detection
 * returns null. use closes the detector afterwards.
 */
package com.vallenix.android.module.ocr.utils

import android.graphics.Bitmap
import android.graphics.RectF
import java.io.File
import unnamed.DetectResult
import unnamed.Success

internal class DetectFocusRect(
    val bitmap: Bitmap,
    private val outer: FocusRectGetter
) : (File) -> DetectResult<RectF> {
    override fun invoke(file: File): DetectResult<RectF> {
        QuestionDetector(file.absolutePath).use {
            return Success(it.detect(bitmap) ?: FocusRectGetter.defaultFocusRect(bitmap))
        }
    }
}
