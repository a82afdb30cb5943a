/*
 * Turns a Lottie drop-shadow style into a paint shadow layer. The constructor creates five value
 * animations (colour, opacity, direction, distance, radius), subscribes to each and hands each to
 * the layer. Any change sets the dirty flag and notifies the outer listener. applyShadow rebuilds
 * the shadow only while dirty, so draws with unchanged values skip the trigonometry and the
 * setShadowLayer call.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.Nullable;

public final class ShadowStyleAnimator implements ValueAnimation.Listener {
    /**
     * Starts true so the first applyShadow call always sets the shadow.
     */
    public boolean dirty = true;
    public final ValueAnimation.Listener listener;
    public final ColorAnimation colorAnimation;
    public final FloatAnimation opacityAnimation;
    public final FloatAnimation angleAnimation;
    public final FloatAnimation distanceAnimation;
    public final FloatAnimation blurAnimation;

    public ShadowStyleAnimator(ValueAnimation.Listener valueListener, com.airbnb.lottie.model.layer.a layer, ShadowStyle shadowStyle) {
        this.listener = valueListener;
        ValueAnimation<Integer, Integer> colorSource = shadowStyle.color.createAnimation();
        // Each cast requires the style property to produce exactly this animation type, or
        // construction throws ClassCastException.
        this.colorAnimation = (ColorAnimation) colorSource;
        colorSource.addListener(this);
        layer.f(colorSource);
        ValueAnimation<Float, Float> opacitySource = shadowStyle.opacity.createAnimation();
        this.opacityAnimation = (FloatAnimation) opacitySource;
        opacitySource.addListener(this);
        layer.f(opacitySource);
        ValueAnimation<Float, Float> angleSource = shadowStyle.direction.createAnimation();
        this.angleAnimation = (FloatAnimation) angleSource;
        angleSource.addListener(this);
        layer.f(angleSource);
        ValueAnimation<Float, Float> distanceSource = shadowStyle.distance.createAnimation();
        this.distanceAnimation = (FloatAnimation) distanceSource;
        distanceSource.addListener(this);
        layer.f(distanceSource);
        ValueAnimation<Float, Float> blurSource = shadowStyle.radius.createAnimation();
        this.blurAnimation = (FloatAnimation) blurSource;
        blurSource.addListener(this);
        layer.f(blurSource);
    }

    @Override
    public final void onValueChanged() {
        // Marks the cached shadow stale before passing the change on, so a redraw triggered by the
        // outer listener recomputes it.
        this.dirty = true;
        this.listener.onValueChanged();
    }

    public final void applyShadow(LayerPaint paint) {
        // While clean, the paint argument is not touched at all, even if it is a different paint
        // from the previous call.
        if (this.dirty) {
            this.dirty = false;
            // degrees to radians
            double angle = ((Float) this.angleAnimation.getValue()).floatValue() * 0.017453292519943295d;
            float distance = (Float) this.distanceAnimation.getValue();
            // Direction runs clockwise from straight up: dx = sin(a)·d and dy = cos(a+π)·d =
            // −cos(a)·d. For example, 90° with distance 10 gives dx 10 and dy about 0, and 180°
            // gives dx about 0 and dy 10.
            float dx = (float) Math.sin(angle) * distance;
            float dy = (float) Math.cos(angle + 3.141592653589793d) * distance;
            int intValue = (Integer) this.colorAnimation.getValue();
            // The rounded opacity becomes the 0–255 alpha directly, replacing the colour's own
            // alpha; only red, green and blue come from the colour.
            int argb = Color.argb(Math.round(((Float) this.opacityAnimation.getValue()).floatValue()), Color.red(intValue), Color.green(intValue), Color.blue(intValue));
            paint.setShadowLayer(((Float) this.blurAnimation.getValue()).floatValue(), dx, dy, argb);
        }
    }

    /**
     * A supplied callback is wrapped in OpacityScaleCallback, which multiplies by 2.55, so a value
     * of 50 becomes 127.5 and rounds to alpha 128 in applyShadow.
     */
    public final void setOpacityCallback(@Nullable ValueCallback2<Float> callback) {
        if (callback == null) {
            this.opacityAnimation.setValueCallback(null);
        } else {
            this.opacityAnimation.setValueCallback(new OpacityScaleCallback(callback));
        }
    }
}
