/*
 * Shows a bitmap that is delivered through a Handler on the main looper. A CMD_BLUR_BITMAP message
 * stores Bitmap.createBitmap of the bitmap in obj and then invalidates the view. draw centers that
 * stored bitmap, or pins it to the top-left edge when it is larger than the view.
 */
package com.vallenix.android.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View

const val CMD_BLUR_BITMAP = 1

open class MirrorView : View {

    private var bitmap: Bitmap? = null

    private var detached = false

    private val handle = Handler(Looper.getMainLooper()) { message ->
        handleBitmapMessage(this, message)
    }

    companion object {
        /**
         * Returns false for any other message code so the Handler can fall back to its own
         * handling. For CMD_BLUR_BITMAP, obj must be a non-null Bitmap or the cast throws.
         */
        fun handleBitmapMessage(mirrorView: MirrorView, message: Message): Boolean {
            if (message.what == CMD_BLUR_BITMAP) {
                val bitmap: Bitmap = message.obj as Bitmap
                mirrorView.bitmap = Bitmap.createBitmap(bitmap)
                mirrorView.invalidate()
                return true
            }
            return false
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * For example, a 100 px wide view with a 60 px bitmap gives tx 20, while a 140 px bitmap gives
     * -20, which is clamped to 0, so the right side is cut off. super.draw runs afterwards, so the
     * view's own background and content paint over the bitmap.
     */
    final override fun draw(canvas: Canvas) {
        bitmap?.run {
            var tx = (this@MirrorView.width - this.width) / 2
            if (tx < 0) {
                tx = 0
            }
            var ty = (this@MirrorView.height - this.height) / 2
            if (ty < 0) {
                ty = 0
            }
            canvas.drawBitmap(this, tx.toFloat(), ty.toFloat(), null)
        }
        super.draw(canvas)
    }


    final override fun onDetachedFromWindow() {
        if (!detached) {
            detached = true
        }
        super.onDetachedFromWindow()
    }

}
