/*
 * Pairs a view with a checked flag and a resource id, which start as false and 0.
 */
package unnamed;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ViewState {
    @NonNull
    public final View view;
    public boolean checked = false;
    @IdRes
    public int resId = 0;

    public ViewState(Cancellable cancellable) {
        // The Cancellable must be a View, or this cast throws ClassCastException.
        this.view = (View) cancellable;
    }

}
