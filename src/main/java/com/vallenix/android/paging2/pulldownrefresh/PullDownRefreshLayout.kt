/*
 * Lets the user pull a content view down to reveal a header above it, then settles the content
 * either at the refresh position or back at the top. The first child from XML becomes contentView,
 * and a header is added after inflation. onInterceptTouchEvent records the down point and takes
 * over the gesture once the finger moves down past touch slop. onTouchEvent then shifts both views
 * through moveContent, which keeps dragOffset in step with the views. On release it compares
 * dragOffset with triggerOffset and picks a settle animation. onMeasure and onLayout size the
 * header to triggerOffset and place both views at dragOffset, so a relayout keeps the dragged
 * position.
 */
package com.vallenix.android.paging2.pulldownrefresh

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.core.widget.ListViewCompat

class PullDownRefreshLayout : ViewGroup {

    companion object {
        /**
         * Sentinel for lastY and mInitialDownY when no gesture is tracked; onTouchEvent will not
         * start a drag while mInitialDownY holds it.
         */
        const val NO_TOUCH = -1
        /**
         * Content follows half the finger distance, so a 100 px finger move shifts it 50 px.
         */
        const val PULL_DOWN_ACTION_MOVE_MULTIPLIER: Float = 0.5f
    }

    interface OnDragRateCallback {
    }

    interface OnChildScrollUpCallback {
    }

    /**
     * Of these calls, this class itself makes onDrag on every move while dragging and onRefresh
     * when a release passes triggerOffset.
     */
    interface PullDownListener {
        fun onPullStart()
        fun onDrag(dragOffset: Int, triggerOffset: Int)
        fun onReset()
        fun onRefresh()
    }

    interface OnStateListener {
        fun onStateChanged()
    }

    @JvmField
    var contentView: View? = null
    @JvmField
    var headerView: View? = null

    // distance between content view pull down distance
    private var dragOffset = 0

    /** How far the header shows now: the pull's offset, triggerOffset while refreshing, else 0. */
    val headerHeight: Int
        get() = dragOffset

    /**
     * Set once the finger has moved more than touchSlop below the initial down point, and cleared
     * on up or cancel.
     */
    private var dragging = false
    @JvmField
    var refreshing = false

    @JvmField
    var animating = false

    // Told when a release starts a refresh (see ReleaseAnimatorListener).
    @JvmField
    var pendingViews: ArrayList<OnStateListener>? = null

    private val animDuration = 200
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var mInitialDownY = NO_TOUCH.toFloat()
    private var lastY = NO_TOUCH.toFloat()

    @JvmField
    var listener: PullDownListener? = null

    var touchSlop = 0

    // distance which need to pull down so as to trigger refresh action
    var triggerOffset = 0
        private set

    var pullDownEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * triggerOffset defaults to 60 dp rounded to the nearest pixel, using the system display
     * density; at density 2.75 that is 165 + 0.5, which truncates to 165.
     */
    init {
        val density = Resources.getSystem().displayMetrics.density
        val triggerOffset = (60 * density + 0.5f).toInt()
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        this.triggerOffset = triggerOffset
    }

    fun setOnChildScrollUpCallback(callback: OnChildScrollUpCallback?) {
    }

    fun setOnDragRateCallback(callback: OnDragRateCallback?) {
    }

    /**
     * Takes effect at the next measure and layout, where the header's height and position are
     * derived from it.
     */
    fun setTriggerRefreshDragOffset(offset: Int) {
        triggerOffset = offset
    }

    /**
     * If the lifted pointer was the tracked one, tracking moves to index 1 when index 0 lifts,
     * else to index 0. lastY is reset to the new pointer's Y so the next delta starts from there
     * instead of jumping.
     */
    private fun handlePointerUp(ev: MotionEvent) {
        val pointerIndex = ev.getActionIndex()
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            activePointerId = ev.getPointerId(newPointerIndex)
            lastY = ev.getY(newPointerIndex)
        }
    }

    /**
     * Animates translationY of both views from 0 to the target together over animDuration ms, with
     * acceleration. The animation is applied on top of the offsetTopAndBottom shifts and does not
     * itself change dragOffset.
     */
    fun createSettleAnimator(targetDragOffset: Int): AnimatorSet {
        val animator1 = ObjectAnimator.ofFloat(contentView, "translationY", 0f, targetDragOffset.toFloat())
        val animator2 = ObjectAnimator.ofFloat(headerView, "translationY", 0f, targetDragOffset.toFloat())
        return AnimatorSet().apply {
            duration = animDuration.toLong()
            interpolator = AccelerateInterpolator()
            playTogether(animator1, animator2)
        }
    }

    /**
     * Shifts both views' top and bottom by the same amount and adds it to dragOffset, which
     * onLayout relies on to place the children where they were dragged.
     */
    fun moveContent(distance: Int) {
        ViewCompat.offsetTopAndBottom(contentView!!, distance)
        ViewCompat.offsetTopAndBottom(headerView!!, distance)
        dragOffset += distance
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first XML child is treated as content; the header added below becomes a later
        // child.
        contentView = getChildAt(0)

        // default header view
        val defaultHeader = DefaultHeaderView(context)
        // On this first call headerView is still null, so the removeView in setHeaderView has
        // nothing to remove.
        setHeaderView(defaultHeader, DefaultHeaderRefreshListener(defaultHeader))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The gesture is left to the children when pulling is off, when the content can still
        // scroll up (ListView is checked through ListViewCompat), or while refreshing or
        // animating.
        if (!pullDownEnabled
            || (if (contentView is ListView) ListViewCompat.canScrollList(contentView as ListView, -1) else contentView!!.canScrollVertically(-1))
            || refreshing
            || animating) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.getY()
                mInitialDownY = lastY
                // Each new down starts from zero offset.
                dragOffset = 0
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                // Only downward movement past slop starts a drag; moving up never does.
                if (ev.y - mInitialDownY > touchSlop) {
                    dragging = true
                    headerView!!.setVisibility(View.VISIBLE)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                lastY = NO_TOUCH.toFloat()
                mInitialDownY = lastY
            }
            MotionEvent.ACTION_POINTER_UP -> handlePointerUp(ev)
        }
        // Returning true once dragging sends the rest of the gesture to onTouchEvent.
        return dragging
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child1: View? = contentView
        val child2: View? = headerView
        if (child1 == null || child2 == null) return
        val l = paddingLeft
        val t = paddingTop
        // r and b are the inner width and height, not right and bottom edges.
        val r = measuredWidth - paddingLeft - paddingRight
        val b = measuredHeight - paddingTop - paddingBottom
        child1.layout(l, t + dragOffset, l + r, t + b + dragOffset)
        // The header fills a triggerOffset-tall band just above the content top. For example, with
        // no padding, triggerOffset 165 and dragOffset 0 it spans -165..0, hidden; at dragOffset
        // 165 it spans 0..165.
        child2.layout(l, t + dragOffset - triggerOffset, l + r, t + dragOffset - triggerOffset + triggerOffset)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child1: View? = contentView
        val child2: View? = headerView
        if (child1 == null || child2 == null) return
        val r = measuredWidth - paddingLeft - paddingRight
        val b = measuredHeight - paddingTop - paddingBottom
        // The content gets exactly the inner size; the header gets the inner width and exactly
        // triggerOffset in height.
        child1.measure(MeasureSpec.makeMeasureSpec(r, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b, MeasureSpec.EXACTLY))
        child2.measure(MeasureSpec.makeMeasureSpec(r, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(triggerOffset, MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        var newDelta: Float
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // A drag can also start here, but only if a down was recorded by
                // onInterceptTouchEvent, since only that sets mInitialDownY.
                if (!dragging && mInitialDownY != NO_TOUCH.toFloat() && ev.y - mInitialDownY > touchSlop) {
                    dragging = true
                    headerView!!.setVisibility(View.VISIBLE)
                }
                if (dragging) {
                    val deltaY = ev.y - lastY
                    lastY = ev.y

                    // New top is the current top plus half the finger delta, clamped at the top
                    // padding; e.g. with no padding, top 40 and delta 30 give 55, moving 15, while
                    // delta -100 gives 0, moving -40.
                    val dragDeltaY = contentView!!.top + deltaY * PULL_DOWN_ACTION_MOVE_MULTIPLIER
                    newDelta = if (dragDeltaY < paddingTop) paddingTop.toFloat() else dragDeltaY
                    newDelta -= contentView!!.top.toFloat()
                    // The delta is truncated to Int, so a 1 px finger move (0.5 after the
                    // multiplier) moves nothing; zero moves are skipped.
                    if (newDelta != 0f) {
                        moveContent(newDelta.toInt())
                    }
                    // onDrag is reported on every move while dragging, even when the views did not
                    // move.
                    listener?.onDrag(dragOffset, triggerOffset)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                lastY = NO_TOUCH.toFloat()
                mInitialDownY = lastY

                // With triggerOffset 165, a release at dragOffset 200 animates by -35 to the
                // refresh position, while one at 100 animates by -100 back to the top.
                if (!wasDragging) {
                    // a touch without a pull leaves the position as it is
                } else if (dragOffset >= triggerOffset) {
                    // moving to refresh position
                    newDelta = (triggerOffset - dragOffset).toFloat()
                    val animatorSet = createSettleAnimator(newDelta.toInt())
                    animatorSet.addListener(ReleaseAnimatorListener(this, newDelta.toInt()))
                    animatorSet.start()
                    // onRefresh fires as soon as the settle animation starts, not when it ends.
                    listener?.onRefresh()
                } else {
                    // moving to default position
                    newDelta = (-dragOffset).toFloat()
                    val animatorSet = createSettleAnimator(newDelta.toInt())
                    animatorSet.addListener(ResetAnimatorListener(this, newDelta.toInt()))
                    animatorSet.start()
                }
            }
            MotionEvent.ACTION_POINTER_UP -> handlePointerUp(ev)
        }
        // Every event that reaches this method is consumed.
        return true
    }

    /**
     * Replaces any previous header view and its listener; removeView of a null view does nothing.
     */
    fun setHeaderView(header: View, refreshListener: PullDownListener?) {
        removeView(headerView)
        headerView = header
        addView(headerView)
        listener = refreshListener
    }
}
