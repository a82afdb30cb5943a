package unnamed;

/**
 * The clip target a RoundCornerDrawable starts with: it stands for "no extra clip", so draw skips
 * the clip step while the target is this marker.
 */
public final class ClipMarker {
}
