package com.vallenix.android.module.ocr.utils

import android.graphics.Bitmap
import android.graphics.RectF
import java.io.File
import unnamed.Result2
import unnamed.Success

internal class DetectFocusRect(
    val bitmap: Bitmap,
    private val outer: FocusRectGetter
) : (File) -> Result2<RectF> {
    override fun invoke(file: File): Result2<RectF> {
        // The detector is closed after one detection. If there is no model result or the model
        // fails to load, the default focus rect is used, so the result is always Success.
        QuestionDetector(file.absolutePath).use {
            return Success(it.detect(bitmap) ?: FocusRectGetter.defaultFocusRect(bitmap))
        }
    }
}
