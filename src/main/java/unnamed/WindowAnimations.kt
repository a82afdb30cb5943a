/*
 * Builds the standard window animations. Slides are TranslateAnimations made from pairs of percent
 * strings. Window alpha is a ValueAnimator. Both last 200 ms by default and use the same
 * PathInterpolator. animateWindowAlpha decodes its flags, registers a lifecycle observer holding
 * the result listener, and picks the float range. It then starts an animator whose update listener
 * gets the window, its current dimAmount and an optional view. The end listener is added only
 * after start().
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.PathInterpolator
import android.view.animation.TranslateAnimation

import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.app.ui.ani.WindowAlphaAniObserver

import kotlin.jvm.internal.Ref

/**
 * 窗口动画工具类
 *
 * 标准参数: 200ms, PathInterpolator(0.33f, 0, 0.15f, 1)
 */
object WindowAnimations {

    @JvmField
    val ALPHA_IN_VALUES = floatArrayOf(0f, 1f)
    @JvmField
    val ALPHA_OUT_VALUES = floatArrayOf(1f, 0f)
    @JvmField
    val ALPHA_ONE_VALUES = floatArrayOf(1f, 1f)

    @JvmField
    val SLIDE_IN_FROM_RIGHT_VALUES = arrayOf("100%", "0%")
    @JvmField
    val SLIDE_IN_FROM_LEFT_VALUES = arrayOf("0%", "0%")
    @JvmField
    val SLIDE_OUT_TO_RIGHT_VALUES = arrayOf("0%", "100%")
    @JvmField
    val SLIDE_IN_FROM_LEFT_OFFSET_VALUES = arrayOf("-100%", "0%")
    @JvmField
    val SLIDE_OUT_TO_LEFT_VALUES = arrayOf("0%", "-100%")

    /**
     * Given TranslateAnimation's argument order, fromValues supplies X start and end, and toValues
     * supplies Y start and end. For example, SLIDE_IN_FROM_RIGHT_VALUES with
     * SLIDE_IN_FROM_LEFT_VALUES moves X from 1.0 to 0 of the view width while Y stays 0.
     */
    @JvmStatic
    fun createTranslateAnimation(fromValues: Array<String>, toValues: Array<String>): TranslateAnimation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            parsePercent(fromValues[0]),
            Animation.RELATIVE_TO_SELF,
            parsePercent(fromValues[1]),
            Animation.RELATIVE_TO_SELF,
            parsePercent(toValues[0]),
            Animation.RELATIVE_TO_SELF,
            parsePercent(toValues[1])
        ).apply {
            duration = 200
            interpolator = PathInterpolator(0.33f, 0f, 0.15f, 1f)
        }

    /** 解析百分比字符串 "100%" -> 1.0f, "0%" -> 0f */
    @JvmStatic
    fun parsePercent(value: String): Float {
        // "100%" splits into "100" and an empty string, so it gives 1.0f, and "-100%" gives -1.0f.
        // Input with no % or more than one % returns 0f. A non-numeric prefix throws
        // NumberFormatException.
        val parts = value.split("%")
        return if (parts.size == 2) parts[0].toFloat() / 100f else 0f
    }

    /**
     * 窗口透明度动画
     *
     * @param isOpen true=淡入, false=淡出
     * @param lifeCycleOwner 生命周期 owner
     * @param window 目标窗口
     * @param resultListener 动画回调
     * @param viewBeingDismissed 随动画更新的视图
     * @param flags 位 0x10: 时长 200ms(否则 0); 位 0x20: 淡入淡出(否则取值固定为 1); 位 0x40: 不使用 viewBeingDismissed
     */
    @JvmStatic
    fun animateWindowAlpha(
        isOpen: Boolean,
        lifeCycleOwner: LifecycleOwner,
        window: Window,
        resultListener: ResultListener<Any?>?,
        viewBeingDismissed: View?,
        flags: Int
    ) {
        // For example, flags 0x30 gives 200 ms with a fade, while 0x40 drops viewBeingDismissed
        // whatever the other bits are.
        val duration = if ((flags and 0x10) != 0) 200L else 0L
        val fadeAlpha = (flags and 0x20) != 0
        val targetView = if ((flags and 0x40) != 0) null else viewBeingDismissed

        lifeCycleOwner.lifecycle.addObserver(WindowAlphaAniObserver(resultListener))

        val values = when (fadeAlpha) {
            true -> if (isOpen) ALPHA_IN_VALUES else ALPHA_OUT_VALUES
            else -> ALPHA_ONE_VALUES
        }

        val targetDimAmount = window.getAttributes().dimAmount
        // The animator is held in a Ref so that the update listener can reach it.
        val animatorRef = Ref.ObjectRef<ValueAnimator>()
        val animator = ValueAnimator.ofFloat(*values)
        animatorRef.element = animator
        animator.addUpdateListener(WindowAlphaUpdateListener(animatorRef, window, targetDimAmount, targetView))
        animator.duration = duration
        animator.interpolator = PathInterpolator(0.33f, 0f, 0.15f, 1f)
        animator.start()
        animator.addListener(WindowAlphaAnimatorListener(isOpen, window, resultListener))
    }
}
