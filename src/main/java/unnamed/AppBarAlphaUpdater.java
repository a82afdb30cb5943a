/*
 * Animator listener that turns each animated Float into an int alpha and applies it to the shadow
 * drawable. It then calls a() on every entry in the app bar's r list, but only while the
 * drawable's state holds a ColorStateList.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ElevationShadowDrawable drawable;

    public AppBarAlphaUpdater(AppBarLayout appBarLayout, ElevationShadowDrawable elevationShadowDrawable) {
        this.appBarLayout = appBarLayout;
        this.drawable = elevationShadowDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = AppBarLayout.y;
        AppBarLayout appBarLayout = this.appBarLayout;
        // getClass() forces a NullPointerException right away if the app bar reference is null.
        appBarLayout.getClass();
        // The animator must produce Float values, or the cast throws; the cast to int truncates,
        // so 127.8 becomes 127.
        int floatValue = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ElevationShadowDrawable elevationShadowDrawable = this.drawable;
        elevationShadowDrawable.setAlpha(floatValue);
        for (AppBarLayout.e listener : (ArrayList<AppBarLayout.e>) appBarLayout.r) {
            ColorStateList colorStateList = elevationShadowDrawable.state.colorStateList;
            // With no ColorStateList, no entry in r is called at all for this frame.
            if (colorStateList != null) {
                colorStateList.withAlpha(floatValue).getDefaultColor();
                listener.a();
            }
        }
    }
}
