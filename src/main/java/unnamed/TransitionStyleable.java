/*
 * Lists framework attribute ids for each kind of transition, as arrays of the kind
 * obtainStyledAttributes takes when reading transition XML.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.StyleableRes;

/**
 * InlinedApi is suppressed because some of these attributes may be newer than the lowest supported
 * API level.
 */
@SuppressLint({"InlinedApi"})
public final class TransitionStyleable {

    @StyleableRes
    public static final int[] fadingModeAttrs = {android.R.attr.fadingMode};
    @StyleableRes
    public static final int[] patternPathDataAttrs = {android.R.attr.patternPathData};
    @StyleableRes
    public static final int[] pathMotionAttrs = {android.R.attr.minimumHorizontalAngle, android.R.attr.minimumVerticalAngle,
            android.R.attr.maximumAngle};
    @StyleableRes
    public static final int[] reparentAttrs = {android.R.attr.reparent, android.R.attr.reparentWithOverlay};
    @StyleableRes
    public static final int[] resizeClipAttrs = {android.R.attr.resizeClip};
    @StyleableRes
    public static final int[] slideEdgeAttrs = {android.R.attr.slideEdge};
    // A position in the array is the index into the resulting TypedArray. Here duration is read at
    // index 1 and matchOrder at index 3.
    @StyleableRes
    public static final int[] transitionAttrs = {android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay,
            android.R.attr.matchOrder};
    @StyleableRes
    public static final int[] transitionOrderingAttrs = {android.R.attr.transitionOrdering};
    @StyleableRes
    public static final int[] transitionVisibilityModeAttrs = {android.R.attr.transitionVisibilityMode};
}
