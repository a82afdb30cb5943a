/*
 * Adapts the platform touch-exploration listener interface to the compat one by passing each state
 * change unchanged to the wrapped delegate. Equality and hash code come only from the delegate, so
 * two wrappers around one delegate act as the same key in hashed collections.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

@RequiresApi(19)
public final class AccessibilityTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener delegate;

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        this.delegate.onTouchExplorationStateChanged(enabled);
    }

    public AccessibilityTouchListener(@NonNull AccessibilityManagerCompat.TouchExplorationStateChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final boolean equals(Object arg) {
        boolean result;
        if (this == arg) {
            result = true;
        } else if (!(arg instanceof AccessibilityTouchListener)) {
            result = false;
        } else {
            AccessibilityTouchListener other = (AccessibilityTouchListener) arg;
            // A wrapper made later around the same compat listener equals one made earlier, so it
            // can stand in for it when a registration is looked up or removed.
            result = this.delegate.equals(other.delegate);
        }

        return result;
    }
}
