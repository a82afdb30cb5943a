/*
 * Keeps a lazily created singleton that owns a DrawableManager fitted with a DefaultTintHelper,
 * along with static helpers for PorterDuff color filters and for applying TintInfo to a drawable.
 * The static synchronized methods lock on the class, and loadDrawable locks on the instance, so
 * drawable loads through the singleton run one at a time.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class ResourceManager {

    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public static ResourceManager instance;

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            // initialize takes the same class lock again, which is allowed because Java monitors
            // are reentrant.
            initialize();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(
            int color, PorterDuff.Mode mode) {
        return DrawableManager.getPorterDuffColorFilter(color, mode);
    }

    /**
     * Initialize the ResourceManager.
     */
    public static synchronized void initialize() {
        if (instance == null) {
            instance = new ResourceManager();
            // Other getInstance callers wait on the class lock, so they only receive the instance
            // after its drawable manager and tint helper are set.
            instance.drawableManager = DrawableManager.newInstance();
            instance.drawableManager.setTintHelper(new DefaultTintHelper());
        }
    }

    /**
     * Colors the drawable for the given state array rather than its own current state, and leaves
     * it untouched when mutate returns a different object.
     */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        PorterDuff.Mode defaultMode = DrawableManager.DEFAULT_MODE;
        int[] currentState = drawable.getState();
        int[] stateSet = DrawableUtils.STATE_SET;
        // First, try mutating the drawable
        if (drawable.mutate() != drawable) {
            // If we cannot mutate it, just return
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            return;
        }

        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            // Reset the state of a stateful LayerDrawable
            drawable.setState(new int[0]);
            // Setting an empty state and then the saved one forces a stateful LayerDrawable to
            // re-evaluate its layers even though the final state equals the old one.
            drawable.setState(currentState);
        }
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList tintList = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode tintMode = tint.hasTintMode ? tint.tintMode : DrawableManager.DEFAULT_MODE;
            // A tint mode with no tint list sets a null filter; with both, the list's color for
            // state, or 0 when nothing matches, is paired with the mode, so a red list under
            // SRC_IN paints opaque pixels red.
            drawable.setColorFilter(tintList != null && tintMode != null
                    ? DrawableManager.getPorterDuffColorFilter(tintList.getColorForState(state, 0), tintMode)
                    : null);
        } else {
            drawable.clearColorFilter();
        }
        if (Build.VERSION.SDK_INT <= 23) {
            // Force an invalidation on API 23 and below
            drawable.invalidateSelf();
        }
    }

    /**
     * Set only inside initialize.
     */
    public DrawableManager drawableManager;

    public final synchronized Drawable loadDrawable(@NonNull Context context, @DrawableRes int resId) {
        return drawableManager.loadDrawable(context, resId);
    }

}
