/*
 * Draws tick marks along a SeekBar and applies its styled thumb, tick-mark, tint and tint-mode
 * attributes. loadFromAttributes reads these from the AppCompatSeekBar styleable, installs the
 * tick mark as a drawable whose callback is the seek bar, and ends with applyTickMarkTint so the
 * tint state just read is applied to a mutated, wrapped copy. drawTickMarks stamps that drawable
 * once per step from the left padding edge at the vertical centre.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class SeekBarTickMarkHelper extends CompoundButtonHelper {
    /**
     * Replaced by its mutated, wrapped copy whenever a tint or tint mode is applied.
     */
    public Drawable tickMark;
    public ColorStateList tickMarkTintList;
    public PorterDuff.Mode tickMarkTintMode;
    /**
     * Record whether the attributes were present, so tinting only happens when one was given.
     */
    public boolean hasTickMarkTint;
    public boolean hasTickMarkTintMode;
    public final SeekBar seekBar;

    public SeekBarTickMarkHelper(SeekBar seekBar) {
        super(seekBar);
        this.tickMarkTintList = null;
        this.tickMarkTintMode = null;
        this.hasTickMarkTint = false;
        this.hasTickMarkTintMode = false;
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        SeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] iArr = StyleableIds.AppCompatSeekBar;
        TypedArrayWrapper



                typedArrayWrapperObtainStyledAttributes = TypedArrayWrapper



                .obtainStyledAttributes(context, attributeSet, iArr, i);
        ViewCompatWrapper.setupFromAttributes(seekBar, seekBar.getContext(), iArr, attributeSet, typedArrayWrapperObtainStyledAttributes.typedArray, i);
        Drawable drawable = typedArrayWrapperObtainStyledAttributes.getDrawable(StyleableIds.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }
        Drawable drawableIfKnown = typedArrayWrapperObtainStyledAttributes.getDrawableIfKnown(StyleableIds.AppCompatSeekBar_tickMark);
        // The old tick mark's callback is cleared so it no longer invalidates the seek bar once
        // replaced.
        Drawable drawable2 = this.tickMark;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.tickMark = drawableIfKnown;
        if (drawableIfKnown != null) {
            // Setting the seek bar as callback lets the drawable request redraws of it.
            drawableIfKnown.setCallback(seekBar);
            DrawableCompatHelper.applyTint(drawableIfKnown, ((ViewCompatWrapper.TintInfo) null).getTint(seekBar));
            // Stateful drawables are matched to the seek bar's current drawable state so they
            // render in the right state at once.
            if (drawableIfKnown.isStateful()) {
                drawableIfKnown.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        seekBar.invalidate();
        int i2 = StyleableIds.AppCompatSeekBar_tickMarkTintMode;
        if (typedArrayWrapperObtainStyledAttributes.hasValue(i2)) {
            // The raw int is read with -1 as its default and passed to parseTintMode together with
            // the current mode.
            this.tickMarkTintMode = PorterDuffHelper.parseTintMode(typedArrayWrapperObtainStyledAttributes.getInt(i2, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        int i3 = StyleableIds.AppCompatSeekBar_tickMarkTint;
        if (typedArrayWrapperObtainStyledAttributes.hasValue(i3)) {
            this.tickMarkTintList = typedArrayWrapperObtainStyledAttributes.getColorStateList(i3);
            this.hasTickMarkTint = true;
        }
        // The typed array is recycled once every attribute has been read and must not be used
        // after this.
        typedArrayWrapperObtainStyledAttributes.recycle();
        // Runs again because the earlier call came before the tint and tint-mode attributes were
        // read.
        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // Mutating first means the tint does not spread to other drawables that share the same
            // constant state.
            Drawable mutate = drawable.mutate();
            this.tickMark = mutate;
            Drawable wrap = DrawableCompatHelper.wrap(mutate);
            this.tickMark = wrap;
            if (this.hasTickMarkTint) {
                DrawableCompatHelper.impl.setTint(wrap, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableCompatHelper.impl.setTintMode(this.tickMark, this.tickMarkTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        int i;
        int i2;
        if (this.tickMark != null) {
            SeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // With max 0 or 1 nothing is drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1, which gives 2-pixel
                // bounds.
                if (intrinsicWidth >= 0) {
                    i = intrinsicWidth / 2;
                } else {
                    i = 1;
                }
                if (intrinsicHeight >= 0) {
                    i2 = intrinsicHeight / 2;
                } else {
                    i2 = 1;
                }
                // Bounds are centred on the origin, so each draw lands centred on the canvas's
                // current translated point.
                this.tickMark.setBounds(-i, -i2, i, i2);
                // Spacing between marks, e.g. width 220 with 10 padding on each side and max 4
                // gives 200 / 4 = 50.
                float width = ((float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight())) / ((float) max);
                int save = canvas.save();
                canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));
                int i4 = 0;
                // Runs max + 1 times, so with max 4 marks fall at 0, 50, 100, 150 and 200,
                // covering both ends.
                while (i4 <= max) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                    i4++;
                }
                // Undoes every translation from the loop so later drawing is not offset.
                canvas.restoreToCount(save);
            }
        }
    }
}
