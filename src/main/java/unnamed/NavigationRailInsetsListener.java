/*
 * Adds system insets to a NavigationRailView's padding each time insets are applied. The rail's
 * nullable Boolean fields decide the vertical insets: h for the top and i for the bottom. True
 * adds the inset, false skips it, and null falls back to whether the rail fits system windows. The
 * insets are returned unchanged.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.navigationrail.NavigationRailView;

public final class NavigationRailInsetsListener implements InsetsUtils.OnApplyInsetsListener {

  public final NavigationRailView navigationRail;

  public NavigationRailInsetsListener(NavigationRailView navigationRail) {
    this.navigationRail = navigationRail;
  }

  @NonNull
  @Override
  public SystemInsets onApplyWindowInsets(
      View view, @NonNull SystemInsets insets, @NonNull InsetsUtils.RelativePadding initialPadding) {
    boolean leftInsetsEnabledExplicitly = navigationRail.h != null && navigationRail.h;
    if ((navigationRail.h == null && ViewSupport.SystemWindows.getFitsSystemWindows(navigationRail))
        || leftInsetsEnabledExplicitly) {
      initialPadding.top += insets.getInsets(7).top;
    }

    boolean rightInsetsEnabledExplicitly = navigationRail.i != null && navigationRail.i;
    if ((navigationRail.i == null && ViewSupport.SystemWindows.getFitsSystemWindows(navigationRail))
        || rightInsetsEnabledExplicitly) {
      initialPadding.bottom += insets.getInsets(7).bottom;
    }

    boolean isRtl = ViewSupport.Relative.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    int systemWindowInsetLeft = insets.getLeftInset();
    int systemWindowInsetRight = insets.getRightInset();
    // Start takes the inset on the leading side. In RTL with a left inset of 0 and a right inset
    // of 48, start grows by 48. End keeps its initial value.
    initialPadding.start += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;

    // initialPadding was changed in place above, so it now holds the final values applied here.
    ViewSupport.Relative.setPaddingRelative(
        view, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
    return insets;
  }
}
