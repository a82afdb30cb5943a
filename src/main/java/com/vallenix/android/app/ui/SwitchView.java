/*
 * Keeps one checked flag that setChecked and toggle change and that onDraw reads on every pass to
 * pick the track colour and the thumb's side. setChecked repaints and notifies only when the value
 * really changes, so setting the same value twice gives one callback at most. onMeasure supplies a
 * default size, and the drawing scales to whatever size the layout gives.
 */
package com.vallenix.android.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.Nullable;

import unnamed.ClickDispatcher;
import unnamed.DisplayUtils;

/**
 * On/off switch drawn as a rounded track with a round thumb: green with the thumb on the right
 * when checked, grey with the thumb on the left otherwise. A click toggles it; every change of
 * state is reported to the switch listener.
 */
public class SwitchView extends View implements Checkable {
    public static final int DEFAULT_STATE = 0;

    private static final int COLOR_ON = 0xFF2BB463;
    private static final int COLOR_OFF = 0xFFDEE2EA;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private SwitchListener switchListener;

    /** Told each time the switch changes state. */
    public interface SwitchListener {
        void onSwitch(SwitchView view, boolean checked);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new ClickDispatcher(this, 1));
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early on an unchanged value keeps the listener from hearing a change that did
        // not happen: setChecked(false) on an unchecked switch does nothing.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // The flag is stored before the listener runs, so isChecked inside onSwitch already gives
        // the new value; with no listener set the change is only redrawn.
        if (switchListener != null) {
            switchListener.onSwitch(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 44 by 26 dp; resolveSize keeps that size when the spec is UNSPECIFIED, shrinks
        // it to an AT_MOST limit that is smaller, and takes the parent's size under EXACTLY.
        setMeasuredDimension(resolveSize(DisplayUtils.dpToPx(44), widthMeasureSpec),
                resolveSize(DisplayUtils.dpToPx(26), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height rounds the track's ends into semicircles and is also the thumb's centre
        // line.
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The thumb is smaller than the track's end by a tenth of the height, leaving a ring of
        // track around it: for h = 26 px the radius is 13, the inset is 2.6 and the thumb's radius
        // is 10.4.
        float inset = h / 10f;
        // The thumb's centre sits one radius in from the right or left end, so the thumb stays
        // inside the rounded end.
        float cx = checked ? w - radius : radius;
        paint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
