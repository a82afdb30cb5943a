/*
 * Draws the text as one line at the left padding, replacing TextView's own drawing.
 */
package com.vallenix.android.wuniu.search.question.verify

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CenteredTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Draws the text vertically centered in the view's full height
    override fun onDraw(canvas: Canvas) {
        val fontMetrics = paint.fontMetricsInt
        // Height 100, top -30, bottom 8: (100-8-30)/2 = 31, minus top gives baseline 61, leaving
        // 31 px above and below the text.
        val y: Float = ((height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top).toFloat()
        canvas.drawText(text.toString(), paddingLeft.toFloat(), y, paint)
    }
}
