/*
 * Single-line TextView that cycles through a list of texts. Each text stays still for
 * intervalDuration milliseconds, then slides up out of view while the next one slides in over
 * animDuration milliseconds. setTexts resets the clock and index and starts the first draw. onDraw
 * works out the phase from the time since startTime and keeps itself running with delayed
 * invalidations. drawLayout renders one text at a vertical offset from a cached StaticLayout.
 * Below API 23 that layout comes from StaticLayout's hidden max-lines constructor through
 * StaticLayoutReflector, whose static argument array is shared and so is only filled while holding
 * the class lock.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

import unnamed.StaticLayoutBuilderCompat;
import unnamed.StaticLayoutIncludePad;
import unnamed.StaticLayoutMaxLines;

public class VerticalMarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * 为 true 时，所有文本完整轮播一遍后停止滚动，停留在最后一条
     */
    public boolean isAnimMode;
    /**
     * Length in milliseconds of the slide from one text to the next.
     */
    public long animDuration;
    /**
     * Length in milliseconds that a text stays still before the next slide; together with
     * animDuration it makes up one cycle.
     */
    public long intervalDuration;

    @Nullable
    public List<? extends CharSequence> texts;
    /**
     * Counts the texts advanced since setTexts. Taken modulo the list size, it is the index of the
     * next text to show, so the text on screen is at textIndex - 1.
     */
    public int textIndex;

    /**
     * Wall-clock time of the last setTexts call, from which onDraw measures its position within
     * the cycle.
     */
    public long startTime;

    /**
     * Keyed by the text itself, so equal texts share one layout. An entry is rebuilt when the
     * view's width changes, and setTexts clears the whole map.
     */
    public final HashMap<CharSequence, StaticLayout> layoutCache = new HashMap<>();

    /**
     * True when the next still phase must advance to a new text. onDraw clears it when it advances
     * and sets it again on every slide frame.
     */
    public boolean needsInvalidate = true;

    /**
     * Milliseconds between redraws while a slide is running.
     */
    private static final int FRAME_INTERVAL = 5;

    public VerticalMarqueeTextView(Context context) {
        super(context);

        // drawLayout passes getEllipsize() to every layout it builds, so the END truncation set
        // here also applies to the rolled texts.
        setSingleLine(true);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public VerticalMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setSingleLine(true);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public VerticalMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setSingleLine(true);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 频繁创建 StaticLayout 开销较大，此处进行一些优化。
     */
    public final void drawLayout(Canvas canvas, CharSequence text, float alpha) {
        // The rolled texts copy their paint, alignment and line spacing from the TextView's own
        // layout.
        Layout superLayout = getLayout();
        // Width left for text between the compound paddings; a view not yet measured gives zero or
        // less and draws nothing.
        int widthLimit = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (widthLimit <= 0) {
            return;
        }
        StaticLayout sl = layoutCache.get(text);
        // A cached layout is reused only while its width still matches, so after a resize each
        // text's layout is rebuilt on its next draw.
        if (sl == null || sl.getWidth() != widthLimit) {
            if (Build.VERSION.SDK_INT >= 23) {
                sl = StaticLayoutMaxLines.limit(
                                StaticLayoutIncludePad.enableIncludePad(
                                        StaticLayoutBuilderCompat.obtain(
                                                        text, text.length(), superLayout.getPaint(), widthLimit)
                                                .setAlignment(superLayout.getAlignment())
                                                .setLineSpacing(superLayout.getSpacingAdd(), superLayout.getSpacingMultiplier()))
                                .setEllipsize(getEllipsize()))
                        .build();
            } else {
                int length = text.length();
                TextPaint paint = superLayout.getPaint();
                Layout.Alignment alignment = superLayout.getAlignment();
                float spacingMultiplier = superLayout.getSpacingMultiplier();
                float spacingAdd = superLayout.getSpacingAdd();
                TextUtils.TruncateAt ellipsize = getEllipsize();
                // argsCache is one static array shared by every instance, so it is only filled and
                // used while holding this lock.
                synchronized (StaticLayoutReflector.class) {
                    // The constructor lookup runs at most once per process; later calls return at
                    // once.
                    StaticLayoutReflector.initReflection();
                    try {
                        Object[] args = StaticLayoutReflector.argsCache;
                        args[0] = text;
                        args[1] = 0;
                        args[2] = length;
                        args[3] = paint;
                        args[4] = widthLimit;
                        args[5] = alignment;
                        args[6] = StaticLayoutReflector.textDirection;
                        args[7] = spacingMultiplier;
                        args[8] = spacingAdd;
                        args[9] = Boolean.TRUE;
                        args[10] = ellipsize;
                        // The ellipsize width equals the layout width, so truncation happens at
                        // the visible edge.
                        args[11] = widthLimit;
                        // 最多一行
                        args[12] = 1;
                        sl = StaticLayoutReflector.layoutConstructor.newInstance(args);
                    } catch (Exception e) {
                        // If the lookup failed, layoutConstructor and argsCache are null, and the
                        // resulting NullPointerException also lands here. Drawing then falls back
                        // to the public constructor, which takes no max-lines limit.
                        Log.e("LayoutWithMaxLines", "Error creating StaticLayout with max lines: " + e);
                        sl = new StaticLayout(text, 0, length, paint, widthLimit, alignment, spacingMultiplier,
                                spacingAdd, true, ellipsize, widthLimit);
                    }
                }
            }
            // The layout is stored under the text itself, so a repeated text reuses it.
            layoutCache.put(text, sl);
        }

        // The slide distance is the layout height plus the mean of the top and bottom padding, so
        // at alpha 1 the text has left the view. With paddings of 10 and 10 and a height of 40 the
        // distance is 50. At alpha 0.5 the outgoing text is drawn at 10 - 25 = -15, and the
        // incoming one, at alpha -0.5, at 10 + 25 = 35.
        int baseOffset = (getExtendedPaddingTop() + getExtendedPaddingBottom()) / 2;
        baseOffset = baseOffset + sl.getHeight();
        float offset = getExtendedPaddingTop() - baseOffset * alpha;
        // Save and restore keep the translation from carrying over to later drawing on this
        // canvas.
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), offset);
        sl.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the text shown just before textIndex, wrapping below zero: with 3 texts and
     * textIndex 0 it returns texts[2]. Callers must have checked that texts is non-null and
     * non-empty.
     */
    public final CharSequence getLastText() {
        int index = textIndex - 1;
        return texts.get((texts.size() + index) % texts.size());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (texts == null || texts.isEmpty()) {
            return;
        }

        // 以下情况不滚动，直接绘制上一条：
        // 1.展示文本只有一条
        // 2.isAnimMode 为 true，且已完整轮播一遍
        if (texts.size() == 1 || isAnimMode && textIndex > 0 && textIndex % texts.size() == 0) {
            drawLayout(canvas, getLastText(), 0);
            return;
        }

        // The clock runs from startTime, and the double modulo folds a negative difference back
        // into the range 0 to timeInCycle. The two durations must add up to more than zero, since
        // a long modulo by zero throws.
        long elapsedTime = System.currentTimeMillis() - startTime;
        long timeInCycle = intervalDuration + animDuration;
        // 比如展示10秒 切换2秒，一个循环逻辑上是12秒的长度
        elapsedTime = ((elapsedTime % timeInCycle) + timeInCycle) % timeInCycle;
        // This is the still phase. With the default 2000 ms interval and 1000 ms slide the cycle
        // is 3000 ms: 7500 ms after start folds to 1500 and lands here, while 8500 folds to 2500
        // and slides.
        if (elapsedTime <= intervalDuration) {
            if (needsInvalidate) {
                // 进入展示阶段时切到下一条，并在展示阶段结束时重绘
                needsInvalidate = false;
                drawLayout(canvas, texts.get(textIndex % texts.size()), 0);
                textIndex++;
                // The next redraw falls when this still phase ends, which is where the slide
                // begins.
                postInvalidateDelayed(intervalDuration);
            } else {
                // 此时是一次一个text一次性内展示 需要draw上一个
                drawLayout(canvas, getLastText(), 0);
                // Waits for the time left in the still phase plus one millisecond, so the next
                // draw falls past intervalDuration and into the slide.
                postInvalidateDelayed(intervalDuration - elapsedTime + 1);
            }
            return;
        }

        // alpha为动画状态，0代表动画开始之前，1代表动画结束之后
        float alpha = (float) ((elapsedTime - intervalDuration) % timeInCycle) / (animDuration * 1.0f);
        // draw 上一个text
        drawLayout(canvas, getLastText(), alpha);
        // draw 当前text
        drawLayout(canvas, texts.get(textIndex % texts.size()), alpha - 1);

        // Makes the next still phase advance to the text that is now sliding in.
        needsInvalidate = true;
        postInvalidateDelayed(FRAME_INTERVAL);
    }

    /**
     * 展示的文案列表
     *
     * @param texts 文案列表
     * @param isAnimMode 为 true 时，所有文案轮播一遍后停止滚动
     */
    public void setTexts(@Nullable List<? extends CharSequence> texts, boolean isAnimMode) {
        // Defaults to a 1000 ms slide and a 2000 ms still display.
        setTexts(texts, 1000, 2000, isAnimMode);
    }

    public void setTexts(
            @Nullable List<? extends CharSequence> texts,
            long animDuration,
            long intervalDuration,
            boolean isAnimMode
    ) {
        this.texts = texts;
        this.isAnimMode = isAnimMode;
        this.animDuration = animDuration;
        this.intervalDuration = intervalDuration;

        // Restarting the index and clock makes the first draw show texts[0] at once, and clearing
        // the cache drops layouts built for the previous list.
        textIndex = 0;
        startTime = System.currentTimeMillis();
        layoutCache.clear();
        needsInvalidate = true;
        // Starts the draw loop; from then on onDraw schedules its own redraws.
        postInvalidate();
    }

    /**
     * Creates a {@link StaticLayout} with specified max lines limit.
     */
    public static final class StaticLayoutReflector {

        /**
         * Hidden constructor of {@link StaticLayout} that accepts a text direction and a max lines limit.
         */
        @Nullable
        public static Constructor<StaticLayout> layoutConstructor;

        /**
         * Argument cache for {@link #layoutConstructor}.
         */
        @Nullable
        public static Object[] argsCache;

        /**
         * {@link TextDirectionHeuristic} for {@link StaticLayout} constructor.
         */
        @Nullable
        public static TextDirectionHeuristic textDirection;

        /**
         * Flag indicates that the required reflection initialization was already done.
         */
        public static boolean initialized;

        /**
         * Performs lazy initialization only once. Can be called from multiple threads, however
         * only once the initialization is completed. Subsequent calls will be ignored.
         *
         * <p>The initialization includes the lookup of the hidden layout constructor with all the
         * arguments included. After it was done once you can safely pass the arguments array.
         */
        public static synchronized void initReflection() {
            if (initialized) {
                return;
            }
            try {
                // Direction passed to the hidden constructor: set by the first strong character,
                // or left-to-right if there is none.
                TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                textDirection = textDirectionHeuristic;

                layoutConstructor =
                        StaticLayout.class.getDeclaredConstructor(
                                CharSequence.class,
                                int.class,
                                int.class,
                                TextPaint.class,
                                int.class,
                                Layout.Alignment.class,
                                TextDirectionHeuristic.class,
                                float.class,
                                float.class,
                                boolean.class,
                                TextUtils.TruncateAt.class,
                                int.class,
                                int.class);
                // The hidden constructor must be made accessible before newInstance can call it.
                layoutConstructor.setAccessible(true);

                // cache array for reuse
                argsCache = new Object[13];
            } catch (NoSuchMethodException e) {
                Log.e(
                        "LayoutWithMaxLines",
                        "StaticLayout constructor with max lines not found.",
                        e);
            } finally {
                // Set in finally, so a failed lookup is never retried; callers then meet null
                // fields and take the fallback path.
                initialized = true;
            }
        }
    }

}
