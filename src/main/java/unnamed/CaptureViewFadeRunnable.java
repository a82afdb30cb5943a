/*
 * Places the capture view's animated image centred on a point and fades it out over one second,
 * storing the animator on the view.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.module.ocr.base.CaptureView;

public final class CaptureViewFadeRunnable implements Runnable {
	public final CaptureView view;
	public final float x;
	public final float y;

	@Override
	public final void run() {
		CaptureView captureView = this.view;
		float f = this.x;
		float f2 = this.y;
		// Half sizes centre the image on (x, y); a 40x40 image at (100, 200) is laid out from
		// 80,180 to 120,220.
		int width = captureView.animatedView.getWidth() / 2;
		int height = captureView.animatedView.getHeight() / 2;
		captureView.animatedView.layout((int) (f - width), (int) (f2 - height), (int) (f + (captureView.animatedView.getWidth() / 2)), (int) (f2 + (captureView.animatedView.getHeight() / 2)));
		captureView.animatedView.setVisibility(View.VISIBLE);
		ImageView imageView = captureView.animatedView;
		if (imageView != null) {
			// Alpha runs from fully opaque to fully transparent.
			ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.0f);
			ofFloat.setDuration(1000L);
			// The listener is built around the capture view, so it can reach the view when
			// animation events arrive.
			ofFloat.addListener(new CaptureViewAnimatorListener(captureView));
			// Kept on the view so the running fade can be reached from it.
			captureView.animator = ofFloat;
			ofFloat.start();
		}
	}

	public CaptureViewFadeRunnable(CaptureView captureView, float f, float f2) {
		this.view = captureView;
		this.x = f;
		this.y = f2;
	}
}
