package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/**
 * A child added to the container later gets the window insets too (see InsetsApplyListener).
 */
public final class InsetsHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    @Override
    public void onChildViewAdded(View parent, View child) {
        ViewCompat.requestApplyInsets(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
