/*
 * Places and paints an audio icon inside UbbView text. Layout sizes a box one text line tall and
 * wraps it below earlier lines when the row is too narrow. Draw then centres the icon in that box,
 * and for an AnimationDrawable posts an AudioFrameTask timed to the current frame. The constructor
 * uses the configured icon or the default audio icon.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

public final class UbbAudioElement extends CanvasDrawer {
    public final Rect bounds;
    public AudioFrameTask frameRunnable;
    public Drawable drawable;

    @Override
    public final void layout(int left, int top, int right, ArrayList outLines) {
        Drawable current = drawable;
        if (current == null) {
            return;
        } else {
            Rect rect = bounds;
            rect.left = left;
            rect.top = top;
            Paint textPaint = paint;
            UbbView ubbView = view;
            // The text size is set on the paint first so the line height measures the view's
            // current font.
            textPaint.setTextSize(ubbView.textSize);
            int textHeight = FontMetricsUtils.lineHeight(textPaint.getFontMetrics());
            // The width comes from fitting the intrinsic size into unlimited width and one line's
            // height.
            ScaledSize size = ToastUtils2.fitSize(current.getIntrinsicWidth(), current.getIntrinsicHeight(), 2147483647, textHeight);
            int textWidth = size.width;
            // The remaining width must be strictly larger; an exact fit also wraps.
            if (right - left > textWidth) {
                rect.right = rect.left + textWidth;
                rect.bottom = rect.top + textHeight;
            } else {
                // Not enough room on this line: wrap below the lines laid out so far.
                rect.left = 0;
                // With no earlier lines, only left resets and top stays unchanged; otherwise top
                // moves below the lowest line bottom plus lineSpacing.
                if (!StringUtils.isEmpty(outLines)) {
                    rect.top = Math.max(RectUtils.maxBottom(outLines), rect.top) + ubbView.lineSpacing;
                }

                rect.right = rect.left + textWidth;
                rect.bottom = rect.top + textHeight;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        UbbView ubbView = view;
        if (ubbView.debug) {
            Paint debugPaint = paint;
            int color = debugPaint.getColor();
            // The debug outline uses a fixed colour, and the paint's previous colour is restored
            // so later text is not tinted.
            debugPaint.setColor(-335391);
            canvas.drawRect(getRect(), debugPaint);
            debugPaint.setColor(color);
        }

        Drawable current = drawable;
        if (current == null) {
            return;
        } else {
            Rect area = bounds;
            int areaWidth = area.right - area.left;
            int areaHeight = area.bottom - area.top;
            ScaledSize size = ToastUtils2.fitSize(current.getIntrinsicWidth(), current.getIntrinsicHeight(), areaWidth, areaHeight);
            Rect rect = new Rect();
            // Centring example: a 40x20 area and a fitted 30x20 icon give a left offset of 5 and a
            // top offset of 0.
            rect.left = area.left + (areaWidth - size.width) / 2;
            rect.top = area.top + (areaHeight - size.height) / 2;
            rect.right = size.width + rect.left;
            rect.bottom = size.height + rect.top;
            current.setBounds(rect);
            current.draw(canvas);
            if (!(current instanceof AnimationDrawable)) {
                return;
            } else {
                AnimationDrawable anim = (AnimationDrawable) current;
                // Any earlier frame task is removed before a new one is stored, so at most one
                // redraw stays pending.
                anim.run();
                ubbView.removeCallbacks(frameRunnable);
                AudioFrameTask runnable = new AudioFrameTask(this);
                frameRunnable = runnable;
                // Falls back to frame 0 when no frame matches the current drawable.
                int frameIndex = 0;
                for (int i = 0; i < anim.getNumberOfFrames(); ++i) {
                    if (anim.getFrame(i) == anim.getCurrent()) {
                        frameIndex = i;
                        break;
                    }
                }

                // Waiting for the current frame's duration times the next draw to the animation's
                // own pace.
                ubbView.postDelayed(runnable, (long) anim.getDuration(frameIndex));
            }
        }
    }

    @Override
    public final List<Rect> getRects() {
        ArrayList<Rect> result = new ArrayList<>();
        // The live bounds object is returned, not a copy, so changes made by callers affect this
        // element's layout.
        result.add(bounds);
        return result;
    }

    public UbbAudioElement(UbbView view, UbbText text) {
        super(view, text);
        bounds = new Rect();
        UbbAudio audio = (UbbAudio) text;
        // Only a positive iconRes is used; a zero or negative value, or a failed lookup, falls
        // back to the default audio drawable.
        if (audio.config.iconRes > 0) {
            drawable = view.getResources()
                    .getDrawable(audio.config.iconRes);
        }

        if (drawable == null) {
            drawable = view.getResources()
                    .getDrawable(UbbDrawables.ubb_default_audio);
        }
    }
}
