/*
 * Renders a parsed Ubb markup document as a custom view. setUbb parses text into a UbbDocument and
 * turns each paragraph element into a UbbLineLayout inside a fresh UbbLayout. onMeasure positions
 * those lines top to bottom at the available width. onDraw then paints mark highlights or
 * underlines, the lines, and finally the selection rectangles with their handles. onTouchEvent
 * tells taps, drags and long presses apart: taps give an image click or performClick, drags go to
 * the SelectionTouchHandler or a cursor handle span, and long presses reach LongPressTask to
 * select a word or mark. The layout, the selector's range and markList are state shared by the
 * drawing and touch code.
 */
package com.vallenix.android.ubb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ParagraphElement;
import unnamed.ColorIds;
import unnamed.DisplayUtils;
import unnamed.ImageElement;
import unnamed.ImageSpanBase;
import unnamed.ImageUbbSpan;
import unnamed.LatexCallback;
import unnamed.LogStoreInfoMapper;
import unnamed.ObjectsUtil;
import unnamed.UbbMarkDrawables;
import unnamed.StringHelper;
import unnamed.StringUtils;
import unnamed.StyleableIds;
import unnamed.TagCodeMap;
import unnamed.TextElementSpan;
import unnamed.TextRange;
import unnamed.TextReplaceRules;
import unnamed.UbbBitmapCallback;
import unnamed.UbbContentHandler;
import unnamed.UbbDocument;
import unnamed.UbbDrawHelper;
import unnamed.UbbIconSpan;
import unnamed.UbbLayout;
import unnamed.UbbLineLayout;
import unnamed.UbbText;
import unnamed.UbbTranslator;
import unnamed.XmlStreamParser;

/**
 * 自渲染 Ubb 控件
 */
public class UbbView extends View {

    public static final int LARGE_SIZE = DisplayUtils.dpToPx(60f);
    public static final int MEDIUM_SIZE = DisplayUtils.dpToPx(40f);
    /**
     * Slop in pixels, from 20dp. A release within this distance of the down point on both axes,
     * and within 150 ms, counts as a tap in onTouchEvent.
     */
    public static final int TOUCH_SLOP = DisplayUtils.dpToPx(20);

    /**
     * 图片请求与点击处理
     */
    public interface ImageProcessor {
        void requestImage(String url, int maxWidth, int maxHeight, UbbBitmapCallback callback);

        void onImageClick(String url);

        void requestImageDetail(String url, int maxWidth, int maxHeight, LatexCallback callback);
    }

    public interface Delegate {
    }

    public interface ElementClickListener {
    }

    /**
     * 持有全局默认的 ImageProcessor
     */
    public static final class Selector {

        public static Selector instance;

        /**
         * Lazily creates the single instance with double-checked locking, so its defaultProcessor
         * is the fallback read by getImageProcessor in every view.
         */
        public static Selector getInstance() {
            if (instance == null) {
                synchronized (Selector.class) {
                    if (instance == null) {
                        instance = new Selector();
                    }
                }
            }

            return instance;
        }

        public ImageProcessor defaultProcessor;
    }

    /**
     * Prefers the view's own processor and otherwise falls back to the global default, which may
     * still be null; the touch code checks for null before calling it.
     */
    public final ImageProcessor getImageProcessor() {
        return imageProcessor != null ? imageProcessor : Selector.getInstance().defaultProcessor;
    }

    public int textColor;
    public int indent;
    public int textSize;
    public int selectCursorWidth = DisplayUtils.dpToPx(2);
    public int selectCursorCircleRadius = DisplayUtils.dpToPx(5);
    public int lineSpacing;
    public int selectCursorColor = 0xFF3C7CFC;
    public int selectColor = 0x333C7CFC;
    public int paragraphSpacing;
    public LatexElement.Style latexStyle = LatexElement.Style.EDITABLE;

    public float letterSpacing;

    public ImageProcessor imageProcessor;
    public UbbDocument document;
    public UbbLayout layout;
    public UbbDrawHelper drawHelper;
    public LogStoreInfoMapper gestureHelper;
    /**
     * Ranges drawn beneath the text and consulted on tap and long press; setMarkList stores the
     * caller's list by reference.
     */
    public List<MarkInfo> markList = new ArrayList<>();
    public ViewGroup scrollView;
    /**
     * Holds the selection range and flags: handled turns selection on, selecting marks a selection
     * in progress, and dragState is reset to 0 on release.
     */
    public SelectionTouchHandler selector = new SelectionTouchHandler();
    /**
     * Time of the last ACTION_DOWN, used for the 150 ms tap check, the tap timeout before a handle
     * drag and the long-press timeout on move.
     */
    public long lastDownTime;
    /**
     * Down position for the slop checks. lastX carries the previous x while a cursor handle is
     * dragged and is set to -1 on release.
     */
    public int downX, downY, lastX;
    /**
     * While true, onTouchEvent returns false at once for every event.
     */
    public boolean ubbTouchHandled;
    public int maxLine;
    /**
     * Reused for both the delayed post from ACTION_DOWN and the direct run from ACTION_MOVE; its
     * pendingEvent is a copy owned by the task.
     */
    public final UbbView.LongPressTask longPressTask = new UbbView.LongPressTask();
    public boolean debug = false;

    public UbbView(Context context) {
        this(context, null);
    }

    public UbbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UbbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults for the fields; the attribute reads below overwrite them, with the same sp
        // values as fallbacks.
        paragraphSpacing = DisplayUtils.spToPx(10);
        textSize = DisplayUtils.spToPx(18);
        lineSpacing = DisplayUtils.spToPx(10);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.UbbViewNew, defStyleAttr, 0);
        textSize = (int) array.getDimension(StyleableIds.UbbViewNew_ubb_textSize, DisplayUtils.spToPx(18));
        textColor = array.getColor(StyleableIds.UbbViewNew_ubb_textColor, getResources().getColor(ColorIds.ubb_text_default));
        lineSpacing = (int) array.getDimension(StyleableIds.UbbViewNew_ubb_lineSpace, DisplayUtils.spToPx(10));
        paragraphSpacing = (int) array.getDimension(StyleableIds.UbbViewNew_ubb_paragraphSpace, DisplayUtils.spToPx(10));
        indent = array.getInteger(StyleableIds.UbbViewNew_ubb_indentNum, 0);
        letterSpacing = array.getFloat(StyleableIds.UbbViewNew_ubb_letterSpacing, 0);
        String ubbText = array.getString(StyleableIds.UbbViewNew_ubb_text);
        // Parses and builds the layout before gestureHelper and drawHelper are created and before
        // selectability is read from the attributes.
        setUbb(ubbText);
        selector.handled = array.getBoolean(StyleableIds.UbbViewNew_ubb_selectable, false);
        array.recycle();
        gestureHelper = new LogStoreInfoMapper(this, 2);
        drawHelper = new UbbDrawHelper(this);
        // In the layout editor an empty document is replaced by sample Ubb text, so the preview
        // has content to show.
        if (isInEditMode()) {
            if (document == null || StringUtils.isEmptyCollection(document.elements)) {
                setUbb("[p][em=color:" + "#FF430F" + "]这是一段[/em][float_=color_:" + "#FF430F" + "]0.5分[/float_]Ubb预览文案，你也可以使用\n[b=color:" + "#FF430F" + "]app:ubb_text=\"一段Ubb数据\"[/b]\n设置自己的文案进行预览[/p]");
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Layout rects are in content coordinates, so the canvas is shifted by the padding;
        // restore at the end undoes the shift.
        canvas.save();

        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (layout != null) {
            int start;
            int end;
            Paint paint;
            paint = layout.paint;
            List<MarkInfo> marks = this.markList;
            // Marks are painted before the lines so that text draws over them; marks with an empty
            // range, or whose range yields no rects, are skipped.
            for (MarkInfo info : marks) {
                start = info.startIndex;
                end = info.endIndex;
                if (start == end) continue;
                ArrayList<Rect> rects = layout.getRects(start, end);
                if (rects.size() == 0) continue;
                // The shared layout paint's colour is saved here and restored after each mark, so
                // the line drawing below sees its original colour.
                int color = paint.getColor();
                if (MarkInfo.Style.MASK == info.style) {
                    // MASK fills each rect. A colour of 0 falls back to the same value as
                    // selectColor's default.
                    paint.setColor(info.color == 0 ? 0x333C7CFC : info.color);
                    for (Rect rect : rects) {
                        canvas.drawRect(rect, paint);
                    }
                } else {
                    // Other styles draw a bar 6dp tall along the bottom edge of each rect using
                    // the mark drawable. mutate lets it be recoloured without changing the shared
                    // drawable state.
                    Drawable drawable = Utils.getApp().getResources().getDrawable(UbbMarkDrawables.shape_mark_line);
                    GradientDrawable shapeDraw = (GradientDrawable) drawable.mutate();
                    if (info.color != 0)
                        shapeDraw.setColor(info.color);

                    for (Rect rect : rects) {
                        shapeDraw.setBounds(new Rect(rect.left, rect.bottom - DisplayUtils.dpToPx(6f), rect.right, rect.bottom));
                        shapeDraw.draw(canvas);
                    }
                }
                paint.setColor(color);
            }
            // Lines come after the marks and before the selection overlay, so the selection tint
            // sits on top of the text.
            for (UbbLineLayout line : layout.lines) {
                line.draw(canvas);
            }
            TextRange range = selector.range;
            paint = layout.paint;
            ArrayList<Rect> rects;
            start = range.start;
            end = range.end;
            // A collapsed selection, or one with no rects in the layout, sets rects to null and
            // skips the overlay.
            if (start == end || (rects = layout.getRects(start, end)).size() == 0) {
                rects = null;
            }

            // The start handle is a bar just left of the first rect with a circle above its top.
            // The end handle is a bar just right of the last rect with a circle below its bottom.
            // E.g. width 6 and radius 15 put the start circle's centre at (left-3, top-15).
            if (rects != null) {
                paint.setStyle(Paint.Style.FILL);
                UbbView p = layout.view;
                paint.setColor(p.selectColor);
                for (Rect rect : rects) {
                    canvas.drawRect(rect, paint);
                }
                paint.setColor(p.selectCursorColor);
                Rect r = rects.get(0);
                int w = p.selectCursorWidth;
                int radius = p.selectCursorCircleRadius;
                //左侧竖线
                canvas.drawCircle(r.left - w / 2, r.top - radius, radius, paint);
                canvas.drawRect(r.left - w, r.top, r.left, r.bottom, paint);
                r = rects.get(rects.size() - 1);
                w = p.selectCursorWidth;
                radius = p.selectCursorCircleRadius;
                //右侧竖线
                canvas.drawRect(r.right, r.top, r.right + w, r.bottom, paint);
                canvas.drawCircle(r.right + w / 2, r.bottom + radius, radius, paint);
            }


        }
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no layout yet, the default View measurement applies.
        if (layout == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int contentTotalWidth = getPaddingLeft() + getPaddingRight();
        int contentTotalHeight;
        int availableWidth;
        // A fixed or bounded width that leaves no room inside the padding defers to View. An
        // UNSPECIFIED width always takes the content path.
        if ((width == 0 || width - contentTotalWidth <= 0) && widthMode != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            contentTotalHeight = getPaddingTop() + getPaddingBottom();
            availableWidth = width - contentTotalWidth;
            int lineCount = layout.lines.size();
            int lineTop = 0;
            int contentWidth = 0;
            // Each line is laid out at the available width from y 0 downward, which also positions
            // it for onDraw. paragraphSpacing is added between lines but not after the last, so
            // heights 40 and 50 with spacing 10 give 100. The content width is the widest line.
            for (int i = 0; i < lineCount; i++) {
                UbbLineLayout line = layout.lines.get(i);
                line.layout(0, lineTop, availableWidth, new ArrayList<>());
                Rect b = line.bounds;
                lineTop += b.bottom - b.top;
                if (i != lineCount - 1) lineTop += paragraphSpacing;
                if (b.right - b.left > contentWidth) {
                    contentWidth = b.right - b.left;
                }
            }
            contentWidth += contentTotalWidth;
            contentTotalHeight += lineTop;
            // EXACTLY keeps the spec size, AT_MOST caps the content size by it, and UNSPECIFIED
            // takes the content size including padding; the same rule applies to height below.
            switch (widthMode) {
                case MeasureSpec.AT_MOST:
                    width = Math.min(width, contentWidth);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    width = contentWidth;
                    break;
            }
            switch (heightMode) {
                case MeasureSpec.AT_MOST:
                    height = Math.min(height, contentTotalHeight);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    height = contentTotalHeight;
                    break;
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        boolean handled = true;
        // With no lines there is nothing to hit, so the event is declined and the parent may
        // handle it.
        if (layout == null || ObjectsUtil.isEmpty(layout.lines)) {
            return false;
        }
        if (ubbTouchHandled) return false;
        else {
            // Every event cancels any pending long press and recycles its copied event; DOWN and
            // MOVE may set up a fresh one below.
            if (longPressTask.pendingEvent != null) longPressTask.pendingEvent.recycle();
            longPressTask.pendingEvent = null;
            removeCallbacks(longPressTask);
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    lastX = -1;
                    selector.dragState = 0;
                    if (scrollView != null) scrollView.requestDisallowInterceptTouchEvent(false);
                    // E.g. down at (100,100) and up at (115,90) after 100 ms is a tap when
                    // TOUCH_SLOP is 30 px, because both offsets stay within the slop.
                    boolean isClick = System.currentTimeMillis() - lastDownTime <= 150L
                            && !(Math.abs(event.getX() - downX) > TOUCH_SLOP)
                            && !(Math.abs(event.getY() - downY) > TOUCH_SLOP);
                    if (isClick) {
                        int x = (int) (event.getX() - getPaddingLeft());
                        int y = (int) (event.getY() - getPaddingTop());
                        // 查找点击位置所在的标注
                        marks:
                        for (MarkInfo info : layout.view.markList) {
                            for (Rect rect : layout.getRects(info.startIndex, info.endIndex)) {
                                if (rect.contains(x, y)) break marks;
                            }
                        }
                        // Coordinates are shifted by the padding into layout space. A hit on an
                        // image span passes its src to the processor; anything else is treated as
                        // an ordinary click.
                        ImageSpanBase clickedSpan = layout.findSpan(x, y, true);
                        if (clickedSpan != null && clickedSpan instanceof ImageUbbSpan) {
                            if (getImageProcessor() != null) {
                                getImageProcessor().onImageClick(((ImageElement) clickedSpan.element).src);
                            }
                        } else {
                            performClick();
                        }
                    } else {
                        // A release that is not a tap goes to the selector.
                        selector.onTouchEvent(event, this, layout, scrollView);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    selector.onTouchEvent(event, this, layout, scrollView);
                    if (scrollView != null) scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The selector gets the first chance; a handle drag or a long press is
                    // considered only when it declines the move.
                    handled = selector.onTouchEvent(event, this, layout, scrollView);
                    if (!handled) {
                        boolean longpress = System.currentTimeMillis() - lastDownTime > ViewConfiguration.getTapTimeout();
                        ImageSpanBase span = layout.findSpan((int) (event.getX() - getPaddingLeft()), (int) (event.getY() - getPaddingTop()), false);
                        boolean isCursor = span != null && span instanceof SelectionRange.CursorHandle;
                        // A handle drag needs no selection in progress, a press longer than the
                        // tap timeout, a CursorHandle span under the finger, and that handle
                        // allowing a start.
                        if (!selector.selecting && longpress && isCursor && ((SelectionRange.CursorHandle) span).canStart()) {
                            //拖动选择光标手柄
                            SelectionRange.CursorHandle cursor = (SelectionRange.CursorHandle) span;
                            // Interception by the parent or scroll container is turned off so that
                            // it does not take over the drag.
                            if (scrollView != null) scrollView.requestDisallowInterceptTouchEvent(true);
                            else if (getParent() != null)
                                getParent().requestDisallowInterceptTouchEvent(true);
                            // After ACTION_DOWN, lastX holds the down x. When it is -1, the
                            // current x serves as the previous one, so the first move has zero
                            // delta.
                            if (lastX != -1) cursor.moveTo(event.getX(), event.getY(), lastX);
                            else
                                cursor.moveTo(event.getX(), event.getY(), (int) event.getX());
                            lastX = (int) event.getX();
                            handled = true;
                            invalidate();
                        } else if (System.currentTimeMillis() - lastDownTime >= ViewConfiguration.getLongPressTimeout()
                                && !(Math.abs(event.getX() - downX) > TOUCH_SLOP)
                                && !(Math.abs(event.getY() - downY) > TOUCH_SLOP)) {
                            //按住超过长按时长且未移出触摸范围时按长按处理
                            longPressTask.pendingEvent = MotionEvent.obtain(event);
                            // A copy is passed, as on the delayed path from ACTION_DOWN, because
                            // run() reads it and recycles it before returning.
                            longPressTask.run();
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Records the time and position used by the tap, drag and long-press checks on
                    // later events.
                    lastDownTime = System.currentTimeMillis();
                    lastX = downX = (int) event.getX();
                    downY = (int) event.getY();
                    ImageSpanBase targetSpan = layout.findSpan((int) (event.getX() - getPaddingLeft()), (int) (event.getY() - getPaddingTop()), true);
                    // When the event is taken and the selector does not consume it, a copy of the
                    // event is posted for the long press after the system long-press timeout.
                    if (selector.handled || !StringUtils.isBlank(null) || targetSpan instanceof ImageUbbSpan) {
                        if (!selector.onTouchEvent(event, this, layout, scrollView)) {
                            longPressTask.pendingEvent = MotionEvent.obtain(event);
                            long delay = ViewConfiguration.getLongPressTimeout();
                            postDelayed(longPressTask, delay);
                        }
                    } else handled = false;
                    break;
                default:
                    break;
            }
        }
        // Events not handled here fall through to View's own touch handling.
        return handled ? true : super.onTouchEvent(event);
    }

    /**
     * 长按时选中触点处的文本
     */
    public final class LongPressTask implements Runnable {
        public MotionEvent pendingEvent;

        @Override
        public final void run() {
            // Cancels a still-queued post of this task when it is run directly from ACTION_MOVE.
            removeCallbacks(this);
            if (pendingEvent != null) {
                boolean invalidate = false;
                // Acts only when selection is enabled and no selection is in progress; otherwise
                // the copied event is simply released.
                if (selector.handled) {
                    int x = (int) (pendingEvent.getX() - getPaddingLeft());
                    int y = (int) (pendingEvent.getY() - getPaddingTop());
                    if (!selector.selecting) {
                        // A mark that contains the touched index is selected whole, and the first
                        // matching mark in the list wins.
                        int index = layout.getIndexAt(x, y);
                        TextRange range = TextRange.EMPTY;
                        if (index != -1) {
                            MarkInfo hitMark = null;
                            for (MarkInfo info : layout.view.markList) {
                                if (info.contains(index)) {
                                    hitMark = info;
                                    break;
                                }
                            }
                            if (hitMark != null) {
                                range = new TextRange(hitMark.startIndex, hitMark.endIndex);
                            } else {
                                // 累计触点之前文本的长度作为偏移
                                int offset = 0;
                                // The word under the touch is found in its TextElementSpan, and
                                // that span-local range is shifted by the summed lengths of all
                                // text spans before it. E.g. earlier spans of 12 and 8 chars with
                                // a word at 3..7 give 23..27. Non-text spans add nothing.
                                lines:
                                for (UbbLineLayout line : layout.lines) {
                                    if (line.contains(x, y)) {
                                        for (ImageSpanBase span : line.children) {
                                            if (span.contains(x, y)) {
                                                if (span instanceof TextElementSpan) {
                                                    range = ((TextElementSpan) span).wordRangeAt(x, y);
                                                    range.start += offset;
                                                    range.end += offset;
                                                }
                                                break lines;
                                            }
                                            if (span instanceof TextElementSpan) {
                                                offset += ((TextElementSpan) span).length();
                                            }
                                        }
                                        // The inner loop has already counted this line's text
                                        // spans, so the loop below is skipped to avoid counting
                                        // them twice.
                                        continue;
                                    }
                                    for (ImageSpanBase span : line.children) {
                                        if (span instanceof TextElementSpan) {
                                            offset += ((TextElementSpan) span).length();
                                        }
                                    }
                                }
                            }
                        }
                        // The range is stored even when empty, which replaces any earlier one; a
                        // redraw is posted only for a non-empty range.
                        selector.range = range;
                        if (!(TextRange.EMPTY.equals(range) || range.start == range.end)) {
                            invalidate = true;
                        }
                    }
                }
                if (invalidate) {
                    UbbView.this.postInvalidate();
                }
                pendingEvent.recycle();
                pendingEvent = null;
                removeCallbacks(this);
            }
        }
    }

    /**
     * Set mark list data list
     */
    public void setMarkList(List<MarkInfo> markList) {
        // Marks do not affect measurement, so a redraw is enough.
        this.markList = markList;
        invalidate();
    }

    /**
     * Set space outside paragraph
     */
    public void setParagraphSpacing(int paragraphSpacing) {
        // Spacing changes the total height, so the view is remeasured as well as redrawn.
        this.paragraphSpacing = paragraphSpacing;
        requestLayout();
        invalidate();
    }

    /**
     * set the parent scroll container whose touch interception is controlled
     * while dragging selection cursors
     */
    public void setScrollView(final ViewGroup scrollView) {

        // A null container is ignored, and any earlier one stays in place.
        if (scrollView == null) return;
        this.scrollView = scrollView;
        // The listener always returns false, so the container keeps handling its own touches.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (selector.selecting) {
                }
                return false;
            }
        });
    }

    public void setSelectIndex(int selectStart, int selectEnd) {
        // The indices are not checked against the text; onDraw simply skips a range that yields no
        // rects.
        selector.range = new TextRange(selectStart, selectEnd);
        invalidate();
    }

    public void setSelectable(boolean selectable) {
        selector.handled = selectable;
        if (!selectable) {
            selector.selecting = false;
            // Both ends are set to -1 on the existing range object, so onDraw sees a collapsed
            // range and draws no overlay.
            selector.range.start = selector.range.end = -1;
            invalidate();
        }
    }

    public void setSelector(@NonNull SelectionTouchHandler selector) {
        // The old handler's flags and its same range object carry over, so the selection on screen
        // survives the swap.
        SelectionTouchHandler old = this.selector;
        if (old != null) {
            selector.dragState = old.dragState;
            selector.handled = old.handled;
            selector.selecting = old.selecting;
            selector.range = old.range;
        }
        this.selector = selector;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(int size) {
        // Zero is ignored and the previous size is kept.
        if (size == 0) return;
        this.textSize = size;
        requestLayout();
        invalidate();
    }

    public void setUbb(String ubb) {
        String text = ubb;
        if (!StringUtils.isEmpty(text)) {
            // When the first rule has at least three entries, each match of rule[0] is rewritten
            // by replacing rule[1] with rule[2] inside it. quoteReplacement keeps any $ or \ in
            // the result literal.
            String[] rule = TextReplaceRules.rules[0];
            if (rule != null && rule.length >= 3) {
                StringBuffer buffer = new StringBuffer();
                Matcher matcher = Pattern.compile(rule[0]).matcher(text);
                while (matcher.find()) {
                    matcher.appendReplacement(buffer, Matcher.quoteReplacement(matcher.group().replaceAll(rule[1], rule[2])));
                }
                matcher.appendTail(buffer);
                text = buffer.toString();
            }
        }
        UbbContentHandler contentHandler = new UbbContentHandler();
        UbbDocument ubbDoc = null;
        // Empty text, or a parse that throws, produces an empty document, so the overload below
        // always receives one.
        if (StringHelper.isEmpty(text)) {
            ubbDoc = new UbbDocument();
        } else {
            StringReader reader = null;
            try {
                reader = new StringReader(text);
                XmlStreamParser parser = new XmlStreamParser(TagCodeMap.lookup);
                parser.contentHandler = contentHandler;
                parser.parse(reader);
                ubbDoc = contentHandler.document;
            } catch (Exception e) {
                e.printStackTrace();
                ubbDoc = new UbbDocument();
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        }
        // Passes the document on with a translator bound to this view.
        setUbb(ubbDoc, new UbbTranslator(this));
    }

    public void setUbb(UbbDocument document, UbbTranslator translator) {
        this.document = document;
        UbbView view = translator.view;
        // The layout is built for translator.view, which is this view when called from the
        // one-argument setUbb, and it replaces the old layout only once all lines are added.
        UbbLayout newLayout = new UbbLayout(view, translator.renderConfig);
        for (UbbText ubb : document.elements) {
            // Only ParagraphElement elements become lines, one each. Other elements are dropped.
            if (!(ubb instanceof ParagraphElement)) continue;
            UbbLineLayout line = (UbbLineLayout) translator.translate(view, ubb);
            newLayout.lines.add(line);
        }
        layout = newLayout;
        // The new lines are positioned in onMeasure, so a layout pass must happen before they can
        // be drawn in the right place.
        requestLayout();
        invalidate();
    }


    public void setAnnDelegate(UbbIconSpan.Listener annDelegate) {
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDelegate(Delegate delegate) {
    }

    public void setElementClickListener(ElementClickListener ElementClickListener) {
    }

    public void setImageProcessor(ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public void setLatexStyle(LatexElement.Style style) {
        this.latexStyle = style;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        // Only stored; unlike setParagraphSpacing, this requests no relayout or redraw.
        this.lineSpacing = lineSpacing;
    }

    public void setMarkStyle(int markStyle) {
        invalidate();
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setSelectColor(int selectColor) {
        // Read at the next onDraw; no redraw is requested here.
        this.selectColor = selectColor;
    }

    public void setSelectCursorCircleRadius(int selectCursorCircleRadius) {
        this.selectCursorCircleRadius = selectCursorCircleRadius;
    }

    public void setSelectCursorColor(int selectCursorColor) {
        this.selectCursorColor = selectCursorColor;
    }

    public void setSelectCursorWidth(int selectCursorWidth) {
        this.selectCursorWidth = selectCursorWidth;
    }

    public void setUbbTouchHandled(boolean ubbTouchHandled) {
        this.ubbTouchHandled = ubbTouchHandled;
    }
}
