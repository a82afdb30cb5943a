/*
 * Renders this layout and all of its children in grayscale. Both draw passes go into an offscreen
 * layer whose paint has a zero-saturation color matrix, and restore composites that layer back
 * through the filter.
 */
package com.vallenix.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

class GrayFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val grayPaint = Paint().apply {
        val saturation = ColorMatrix().apply { setSaturation(0f) }
        colorFilter = ColorMatrixColorFilter(saturation)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * super.draw itself calls dispatchDraw, so child content goes through two nested gray layers,
     * and gray stays gray.
     */
    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }
}
