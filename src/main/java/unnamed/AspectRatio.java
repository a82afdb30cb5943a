package unnamed;

/**
 * Width-to-height ratio that FbViewPager.setRatio accepts; the pager ignores it.
 */
public final class AspectRatio {
}
