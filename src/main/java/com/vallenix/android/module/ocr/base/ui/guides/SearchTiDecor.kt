/*
 * Draws a rounded white guide frame, with two hint lines centred in it, over the camera preview,
 * and turns it with the device orientation. setOrientation stores the new orientation and, when
 * asked to animate, starts a 300 ms animator toward the nearest equivalent angle. draw reads the
 * animator's value, or the fixed rotation when there is no animator. It then blends the frame's
 * centre and size between a portrait rect and a landscape rect, according to how far the angle has
 * turned toward sideways. It is Parcelable but writes and reads no state, so a restored instance
 * starts with rotation 0.
 */
package com.vallenix.android.module.ocr.base.ui.guides

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.graphics.withTranslation
import kotlin.math.abs
import kotlin.math.min
import unnamed.DisplayUtils
import unnamed.degreesToOrientation
import unnamed.orientationToDegrees

class SearchTiDecor() : GuidesDecor {
    /**
     * Holds the value returned by degreesToOrientation, not degrees, so it is converted back with
     * orientationToDegrees wherever an angle is needed.
     */
    private var rotation = 0

    /**
     * Last drawn angle, kept in [0, 360); setOrientation starts its animation from this value.
     */
    private var currentAngle = 0f
    private var animator: ValueAnimator? = null
    private val portraitRect = RectF()
    private val landscapeRect = RectF()

    constructor(parcel: Parcel) : this() {
    }

    private fun drawTextAt(canvas: Canvas, s: String, p: Paint, x: Float, y: Float) {
        p.textAlign = Paint.Align.CENTER
        // Shifts the baseline so the text's ascent-to-descent box is centred vertically on y, not
        // sitting on it.
        val yAt = y + (p.descent() - p.ascent()) / 2 - p.descent()
        canvas.drawText(s, x, yAt, p)
    }

    /**
     * Frame for sideways use: 216dp wide (capped at the view width minus 15dp) and centred
     * horizontally, from 80dp below the top to 40dp above the bottom. E.g. a 1080px-wide view at
     * density 3 gives w = 648 and mw = 216.
     */
    private fun landscapeRect(view: View, f: RectF) {
        val p = DisplayUtils.dpToPx(80f)
        val w = DisplayUtils.dpToPx(216f).coerceAtMost(view.width - DisplayUtils.dpToPx(15f))
        val mw = (view.width - w) / 2
        f.set(mw.toFloat(), p.toFloat(), (view.width - mw).toFloat(), (view.height - DisplayUtils.dpToPx(
            40f)).toFloat(),
        )
    }

    /**
     * Frame for upright use: 216dp tall and centred vertically, with 15dp margins on the left and
     * right.
     */
    private fun portraitRect(view: View, f: RectF) {
        val w = DisplayUtils.dpToPx(216f)
        val mh = (view.height - w) / 2
        f.set(
            DisplayUtils.dpToPx(15f).toFloat(),
            mh.toFloat(),
            view.width - DisplayUtils.dpToPx(15f).toFloat(),
            (mh + w).toFloat(),
        )
    }

    @Suppress("IntroduceWhenSubject")
    override fun draw(view: View, canvas: Canvas, paint: Paint) {
        val angle = (animator?.animatedValue as? Float) ?: rotation.orientationToDegrees()
        // Animation targets can be negative, e.g. -90, so adding 360 before the modulo brings the
        // value back into [0, 360).
        currentAngle = (angle + 360) % 360
        landscapeRect(view, landscapeRect)
        portraitRect(view, portraitRect)
        // Folds the angle into [0, 90], where 0 means upright or upside down and 90 means
        // sideways. E.g. 300 gives 60, 200 gives 20 and 135 gives 45.
        val cAngle = currentAngle.let {
            when {
                it > 270 -> {
                    360 - it
                }
                it > 180 -> {
                    it - 180
                }
                it > 90 -> {
                    180 - it
                }
                else -> {
                    it
                }
            }
        }
        // targetValue with 0 and 90 gives the portrait value at cAngle 0 and the landscape value
        // at 90, mixed linearly in between.
        canvas.withTranslation(
            targetValue(0f, 90f, portraitRect.centerX(), landscapeRect.centerX(), cAngle),
            targetValue(0f, 90f, portraitRect.centerY(), landscapeRect.centerY(), cAngle),
        ) {
            rotate(angle)

            paint.reset()
            paint.strokeWidth = DisplayUtils.dpToPx(2.5f).toFloat()
            paint.color = Color.WHITE
            paint.style = Paint.Style.STROKE
            // After rotate(angle) at 90 degrees, local x runs along the screen's vertical axis, so
            // the landscape end uses the rect's height for w and its width for h.
            val w = targetValue(0f, 90f, portraitRect.width(), landscapeRect.height(), cAngle)
            val h = targetValue(0f, 90f, portraitRect.height(), landscapeRect.width(), cAngle)
            drawRoundRect(
                -w / 2, -h / 2, w / 2, h / 2,
                DisplayUtils.dpToPx(8f).toFloat(), DisplayUtils.dpToPx(8f).toFloat(),
                paint,
            )

            paint.strokeWidth = 1f
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.textSize = DisplayUtils.spToPx(16f).toFloat()
            val radius = DisplayUtils.dpToPx(10f).toFloat()
            paint.setShadowLayer(
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) min(25f,
                    radius
                ) else radius, 0f, 4f, Color.argb(153, 0, 0, 0),
            )
            // Both lines are drawn 15dp above and below the frame centre in the rotated canvas, so
            // they turn with the frame.
            drawTextAt(
                this, "平行纸面",
                paint, 0f, -DisplayUtils.dpToPx(15f).toFloat(),
            )
            drawTextAt(
                this, "题目放在框内 识别更精准",
                paint, 0f, DisplayUtils.dpToPx(15f).toFloat(),
            )
        }
        // Requests the next frame on every draw, so the animator's current value is drawn without
        // the animator needing an update listener.
        if (view.isAttachedToWindow) {
            view.postInvalidateOnAnimation()
        }
    }

    /**
     * Returns true only when the orientation value actually changes; repeated calls with the same
     * orientation do nothing.
     */
    override fun setOrientation(orientation: Int, animate: Boolean): Boolean {
        val newRotation = orientation.degreesToOrientation()
        if (newRotation != rotation) {
            var a1 = newRotation.orientationToDegrees()
            // Of a1, a1 - 360 and a1 + 360, keeps the one closest to currentAngle so the turn
            // takes the short way. E.g. with currentAngle 0 and target 270, |270| >= |-90|, so a1
            // becomes -90 and the frame turns back 90 degrees instead of forward 270.
            if (abs(a1 - currentAngle) >= abs(a1 - 360 - currentAngle)) {
                a1 -= 360
            } else if (abs(a1 - currentAngle) > abs(a1 + 360 - currentAngle)) {
                a1 += 360
            }
            // Cancels any running turn first. Without animation, animator is set to null so draw
            // falls back to rotation at once.
            animator?.cancel()
            if (animate) {
                animator = ValueAnimator.ofFloat(currentAngle, a1).apply {
                    duration = 300L
                    start()
                }
            } else {
                animator = null
            }
            rotation = newRotation
            return true
        }
        return false
    }

    /**
     * Linear interpolation: it returns a at current == from and b at current == to. E.g. a = 100,
     * b = 300 and current = 45 give (-200)(-45)/(-90) + 300 = 200. The calls here always pass 0
     * and 90, so the else branch is never reached by them.
     */
    private fun targetValue(from: Float, to: Float, a: Float, b: Float, current: Float): Float {
        return if (from - to != 0f) {
            (a - b) * (current - to) / (from - to) + b
        } else {
            (b - a) / 2
        }
    }

    /**
     * Writes nothing, matching the parcel constructor, which reads nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires the companion named CREATOR so that instances can be rebuilt from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<SearchTiDecor> {
        override fun createFromParcel(parcel: Parcel): SearchTiDecor {
            return SearchTiDecor(parcel)
        }

        override fun newArray(size: Int): Array<SearchTiDecor?> {
            return arrayOfNulls(size)
        }
    }
}
