/*
 * Draws a row of rounded bars where one selected bar is wider and fills with a progress color, and
 * moves the selection forward on a timer. Two ObjectAnimators form a loop. The stay animator fills
 * the selected bar over stayTime after a touchWaitTime delay. Its end advances the selection by
 * one and starts the switch animator, whose end starts the stay animator again. At most
 * displayMaxNum bars are shown, and the window slides so the selected bar stays visible. Sizes
 * default to dp values and can be overridden by XML attributes or setters.
 */
package com.vallenix.android.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import unnamed.Colors
import unnamed.ContextUtils
import unnamed.DisplayUtils
import unnamed.Styleables
import kotlin.math.min

/**
 * A defStyleAttr of 0 (DEFAULT_INDEX) means no default style attribute, and defStyleRes is always
 * passed as 0.
 */
class TimerDotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INDEX
) : View(context, attrs, defStyleAttr, 0) {

    private var dotColor: Int = 0
    private var dotSelectColor: Int = 0
    private var dotWidth: Int = 0
    private var dotSelectWidth: Int = 0
    private var dotHeight: Int = 0
    private var dotRadius: Int = 0
    private var gapWidth: Int = 0
    private var dotNum: Int = 0
    private var selectIndex: Int = 0
    /**
     * Fraction 0..1 of the selected bar covered by dotSelectColor. The stay animator drives it,
     * and it is reset to 0 when that animator ends or is cancelled.
     */
    private var selectProgress: Float = 0f
    /**
     * Growth of the selected bar from dotWidth (0) to dotSelectWidth (1). It is set to 1 in init,
     * so a full-width selected bar shows before any switch runs.
     */
    private var switchProgress: Float = 0f
    /**
     * Cap on the number of bars drawn at once; a selection beyond it slides the visible window.
     */
    private var displayMaxNum: Int = 7
    private var touchWaitTime: Int = 500
    private var stayTime: Int = 3000
    private var switchTime: Int = 300
    private val stayAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "animaProcess", 0f, 1f)
    private val switchAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "switchAnimaProcess", 0f, 1f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        stayAnimator.duration = stayTime.toLong()
        stayAnimator.startDelay = touchWaitTime.toLong()
        stayAnimator.interpolator = LinearInterpolator()
        stayAnimator.addUpdateListener { valueAnimator ->
            selectProgress = valueAnimator.animatedValue as Float
            invalidate()
        }
        stayAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                //end select status
                selectProgress = 0f
                invalidate()
                // Advancing with animation=false keeps stayAnimator from restarting here, because
                // the switch animator's end restarts it instead. The index wraps, so after the
                // last bar the selection returns to 0.
                setDotSelectIndex(selectIndex + 1, false)
                switchAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                //end select status
                selectProgress = 0f
                invalidate()
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        switchProgress = 1f
        switchAnimator.duration = switchTime.toLong()
        switchAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                stayAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                // A cancelled switch snaps the selected bar back to full width.
                setSwitchAnimaProcess(1f)
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        switchAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            setLastScroll(value)
            var trans = value
            // Reshapes the linear 0..1 value. Up to 0.2392 it climbs quadratically from 0.67 to 1;
            // for example, 0.1196 gives 0.67 + 0.33 * 0.25 = 0.7525. Between 0.2392 and 0.7608 it
            // holds 0.67. Past 0.7608 it falls from 1 back to 0.67 at the end.
            if (trans <= 0.2392) {
                val tmp: Float = trans / 0.2392f
                trans = 0.67f + 0.33f * tmp * tmp
            } else if (trans <= 0.7608f) {
                trans = 0.67f
            } else {
                val tmp = (trans - 0.7608f) / 0.2392f
                trans = 0.67f + 0.33f * (1 - tmp) * (1 - tmp)
            }
            setSwitchAnimaProcess(trans)
        }
        // Defaults come from resources and dp sizes; each XML attribute present below overrides
        // its value.
        dotColor = resources.getColor(Colors.colorPrimary)
        dotSelectColor = resources.getColor(Colors.fb_dark)
        dotWidth = DisplayUtils.dpToPx(4f)
        dotSelectWidth = DisplayUtils.dpToPx(24f)
        dotHeight = DisplayUtils.dpToPx(3f)
        dotRadius = DisplayUtils.dpToPx(1f)
        gapWidth = DisplayUtils.dpToPx(4f)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, Styleables.TimerDotsIndicator)
            displayMaxNum = ta.getInt(Styleables.TimerDotsIndicator_maxDot, displayMaxNum)
            dotColor = ta.getColor(Styleables.TimerDotsIndicator_dotColor, dotColor)
            dotSelectColor = ta.getColor(Styleables.TimerDotsIndicator_dotSelectColor, dotSelectColor)
            dotWidth = ta.getDimensionPixelSize(Styleables.TimerDotsIndicator_dotWidth, dotWidth)
            dotSelectWidth =
                ta.getDimensionPixelSize(Styleables.TimerDotsIndicator_dotSelectWidth, dotSelectWidth)
            gapWidth = ta.getDimensionPixelSize(Styleables.TimerDotsIndicator_dotGapWidth, gapWidth)
            dotRadius = ta.getDimensionPixelSize(Styleables.TimerDotsIndicator_dotRadius, dotRadius)
            switchTime = ta.getInt(Styleables.TimerDotsIndicator_dotSwitchTime, switchTime)
            stayTime = ta.getInt(Styleables.TimerDotsIndicator_dotStatTime, stayTime)
            touchWaitTime = ta.getInt(Styleables.TimerDotsIndicator_dotTouchWaitTime, touchWaitTime)
            ta.recycle()
        }
        // Applied again because the XML attributes above may have replaced the times used earlier
        // in init.
        stayAnimator.duration = stayTime.toLong()
        stayAnimator.startDelay = touchWaitTime.toLong()
        switchAnimator.duration = switchTime.toLong()
    }

    fun setDotSwitchListener(listener: DotSwitchListener) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // resume acts only on an animator paused in onDetachedFromWindow, so the cycle continues
        // from where it stopped.
        stayAnimator.resume()
        switchAnimator.resume()
    }

    override fun onDetachedFromWindow() {
        stayAnimator.pause()
        switchAnimator.pause()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        var leftStart: Int = paddingLeft
        // Nothing is drawn when the count is zero or negative. A single bar is drawn as one
        // full-width bar in the selected color, with no progress fill.
        val maxCount = min(dotNum, displayMaxNum)
        if (maxCount <= 0) {
            return
        } else if (maxCount == 1) {
            paint.color = dotSelectColor
            val right = leftStart + dotSelectWidth
            var tempTop = paddingTop
            val tempRight = right
            canvas.drawRoundRect(
                leftStart.toFloat(),
                tempTop.toFloat(),
                tempRight.toFloat(),
                (height - paddingBottom).toFloat(),
                dotRadius.toFloat(),
                dotRadius.toFloat(),
                paint
            )
            return
        }
        var startIndex = 0
        // This start index keeps the selected bar last once it passes the cap; for example, cap 7
        // and selectIndex 9 give startIndex 3 and bars 3 to 9.
        if (selectIndex >= displayMaxNum) {
            startIndex = selectIndex - displayMaxNum + 1
        }
        val count = min(dotNum, displayMaxNum)
        // When bars overflow, the row shifts right by about one dot-plus-gap slot, matching the
        // extra slot onMeasure reserves. With 4 px dots and gaps and switchProgress 0.67, the
        // shift is 5 px at index 0, 10 px past the cap and 8 px otherwise.
        if (dotNum > displayMaxNum) {
            val offset: Int = when {
                selectIndex == 0 -> {
                    ((dotWidth + gapWidth) * switchProgress).toInt()
                }
                selectIndex >= displayMaxNum -> {
                    ((dotWidth + gapWidth) * (2 - switchProgress)).toInt()
                }
                else -> {
                    dotWidth + gapWidth
                }
            }
            leftStart += offset
        }
        for (i in startIndex until count + startIndex) {
            paint.color = dotColor
            // The previous index wraps to the last bar when selectIndex is 0, and that bar may lie
            // outside the window. For the selected bar with 4 and 24 px widths, switchProgress
            // 0.67 gives 4 + 20 * 0.67 = 17 px.
            val tmpWidth: Int =
                if (i == (selectIndex - 1 + dotNum) % dotNum) { // 前一个点：宽度在选中宽度与普通宽度之间过渡
                    val tmpInt: Int =
                        ContextUtils.scaleOffset(1f, switchProgress, (dotSelectWidth - dotWidth).toFloat(), dotWidth.toFloat()
                        ).toInt()
                    tmpInt
                } else if (i == selectIndex) { // 当前选中点：宽度随切换进度变化
                    (dotWidth + (dotSelectWidth - dotWidth) * switchProgress).toInt()
                } else {
                    dotWidth
                }
            val rightStart: Int = leftStart + tmpWidth
            var tmpLeft = leftStart
            canvas.drawRoundRect(
                tmpLeft.toFloat(),
                paddingTop.toFloat(),
                rightStart.toFloat(),
                (height - paddingBottom).toFloat(),
                dotRadius.toFloat(),
                dotRadius.toFloat(),
                paint
            )
            if (i == selectIndex) { // 在选中点上绘制停留进度
                paint.color = dotSelectColor
                // Fill length is scaled by dotSelectWidth, not by the bar's current width; for
                // example, selectProgress 0.5 with a 24 px selected width covers 12 px from the
                // bar's left edge.
                val right = dotSelectWidth * selectProgress + tmpLeft
                canvas.drawRoundRect(
                    leftStart.toFloat(),
                    paddingTop.toFloat(),
                    right,
                    (height - paddingBottom).toFloat(),
                    dotRadius.toFloat(),
                    dotRadius.toFloat(),
                    paint
                )
            }
            // The next bar begins one gap after this bar's right edge.
            tmpLeft = rightStart + gapWidth
            leftStart = tmpLeft
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 总dot宽度
        var dotsWidth = 0
        // 总间距宽度
        var gapsWidth = 0
        if (dotNum > displayMaxNum) {
            // The overflow case reserves room for the selected bar plus displayMaxNum + 1 normal
            // bars and as many gaps. Cap 7 with a 24 px selected bar and 4 px dots and gaps gives
            // 24 + 32 + 32 = 88 px before padding.
            dotsWidth = dotSelectWidth + (displayMaxNum + 1) * dotWidth
            gapsWidth = (displayMaxNum + 1) * gapWidth
        } else {
            if (dotNum > 0) {
                // Otherwise the row is one selected bar plus dotNum - 1 normal bars, with gaps
                // between them; three bars give 24 + 8 + 8 = 40 px.
                dotsWidth = dotSelectWidth + (dotNum - 1) * dotWidth
            }
            if (dotNum > 1) {
                gapsWidth = (dotNum - 1) * gapWidth
            }
        }
        val width: Int = paddingStart + dotsWidth + gapsWidth + paddingEnd
        // The requested height is dotHeight, but onDraw spans the full height between the
        // paddings, so a larger resolved height gives taller bars.
        val height: Int = paddingTop + dotHeight + paddingBottom
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * Cancels both animators, then optionally restarts the stay cycle, which still waits
     * touchWaitTime before filling. Cancelling a running switch resets switchProgress to 1 through
     * its cancel listener. The index wraps by modulo, so dotNum must not be 0; with 5 bars, 5
     * becomes 0 and -1 becomes 4.
     */
    fun setDotSelectIndex(index: Int, animation: Boolean = true) {
        stayAnimator.cancel()
        switchAnimator.cancel()
        if (animation) {
            stayAnimator.start()
        }
        selectIndex = (index + dotNum)%dotNum
    }


    fun setSwitchAnimaProcess(value: Float) {
        switchProgress = value
        invalidate()
    }

    fun setLastScroll(value: Float){}

    /**
     * These setters only store the value and call neither invalidate nor requestLayout, so a
     * change appears on the next measure or draw pass.
     */
    fun setDisplayMaxNum(displayMaxNum: Int) {
        this.displayMaxNum = displayMaxNum
    }

    fun setDotColor(dotColor: Int) {
        this.dotColor = dotColor
    }

    fun setDotHeight(dotHeight: Int) {
        this.dotHeight = dotHeight
    }

    fun setDotNum(dotNum: Int) {
        this.dotNum = dotNum
    }

    fun setDotRadius(dotRadius: Int) {
        this.dotRadius = dotRadius
    }

    fun setDotSelectColor(dotSelectColor: Int) {
        this.dotSelectColor = dotSelectColor
    }

    fun setDotSelectWidth(dotSelectWidth: Int) {
        this.dotSelectWidth = dotSelectWidth
    }

    /**
     * Unlike the size setters, the timing setters also push the new value into the matching
     * animator.
     */
    fun setDotStayTime(stayTime: Int) {
        this.stayTime = stayTime
        stayAnimator.duration = stayTime.toLong()
    }

    fun setDotSwitchTime(switchTime: Int) {
        this.switchTime = switchTime
        switchAnimator.duration = switchTime.toLong()
    }

    fun setDotTouchWaitTime(touchWaitTime: Int) {
        this.touchWaitTime = touchWaitTime
        stayAnimator.startDelay = touchWaitTime.toLong()
    }

    fun setDotWidth(dotWidth: Int) {
        this.dotWidth = dotWidth
    }

    fun setGapWidth(gapWidth: Int) {
        this.gapWidth = gapWidth
    }

    interface DotSwitchListener

}
