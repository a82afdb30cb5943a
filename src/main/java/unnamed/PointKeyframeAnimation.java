/*
 * Interpolates a point between a keyframe's start and end values, and an optional value callback
 * can replace the result. One reused PointF holds the output, so callers must copy it before the
 * next call.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimation extends BaseKeyframeAnimation {
	public final PointF tempPoint = new PointF();

	public final PointF interpolatePoint(
			Keyframe<PointF> keyframe,
			float linearKeyframeProgress,
			float interpolatedKeyframeProgress,
			float overallProgress
	) {
		Object obj = keyframe.startValue;
		// Both end values are required; if either is missing, IllegalStateException is thrown.
		if (obj != null && keyframe.endValue != null) {
			PointF pointF = (PointF) obj;
			PointF pointF2 = (PointF) keyframe.endValue;
			ValueCallback2 valueCallback = this.valueCallback;
			// The callback receives the frames, both points and the progress values; a null return
			// falls back to interpolation.
			if (valueCallback != null) {
				PointF pointF3 = (PointF) valueCallback.computeValue(
						keyframe.startFrame,
						keyframe.endFrame,
						pointF,
						pointF2,
						linearKeyframeProgress,
						getLinearCurrentKeyframeProgress(),
						progress
				);
				if (pointF3 != null) {
					return pointF3;
				}
			}
			// The returned point is shared across calls.
			PointF pointF4 = this.tempPoint;
			// x goes through ContextUtils.scaleOffset with the interpolated progress. y is
			// interpolated linearly by overallProgress: start y 0, end y 10 and progress 0.3 give
			// 3.
			float scaleOffset = ContextUtils.scaleOffset(
					pointF2.x,
					pointF.x,
					interpolatedKeyframeProgress,
					pointF.x
			);
			float f = pointF.y;
			pointF4.set(
					scaleOffset,
					(overallProgress * (pointF2.y - f)) + f
			);
			return pointF4;
		}
		throw new IllegalStateException("Missing values for keyframe.");
	}

	@Override
	public final Object getValue(Keyframe keyframe, float progress) {
		// All three progress arguments are the same here, so x and y use one fraction.
		return interpolatePoint(keyframe, progress, progress, progress);
	}

	public PointKeyframeAnimation(List list) {
		super(list);
	}
}
