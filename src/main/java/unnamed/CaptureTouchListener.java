/*
 * Shows an image indicator on a CaptureView at the point where a press starts. On ACTION_DOWN it
 * cancels any running animation and creates the ImageView the first time only, reusing it
 * afterwards. It attaches the view if it is detached, hides it, and posts a
 * CaptureViewFadeRunnable carrying the touch coordinates.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.module.ocr.base.CaptureView;

/**
 * kind 0 handles touches on a CaptureView. onTouch
 * always returns false, so the event is never consumed.
 */
public final class CaptureTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ViewGroup container;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        ViewGroup viewGroup = this.container;
        switch (i) {
            case 0:
                CaptureView captureView = (CaptureView) viewGroup;
                captureView.getClass();
                // Only the initial press shows the indicator; moves and releases return false with
                // no effect.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    ValueAnimator valueAnimator = captureView.animator;
                    if (valueAnimator != null && valueAnimator.isRunning()) {
                        captureView.animator.cancel();
                    }
                    if (captureView.animatedView == null) {
                        ImageView imageView = new ImageView(captureView.getContext());
                        // -2 is WRAP_CONTENT for both width and height.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                        imageView.setImageResource(DrawableRes2.ocr_capture_focus);
                        captureView.animatedView = imageView;
                    }
                    // The parent check prevents a second addView of the same child, which Android
                    // rejects with IllegalStateException.
                    if (captureView.animatedView.getParent() == null) {
                        captureView.addView(captureView.animatedView);
                    }
                    // The view stays hidden until the posted runnable runs later on the UI thread,
                    // after this touch event has been handled.
                    captureView.animatedView.setVisibility(View.INVISIBLE);
                    captureView.animatedView.post(new CaptureViewFadeRunnable(captureView, x, y));
                    return false;
                }
                return false;
            default:
                // Other kinds are not made in this app.
                return false;
        }
    }

    public CaptureTouchListener(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.container = viewGroup;
    }
}
