package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleUtils {

    private LifecycleUtils() {
    }

    /**
     * The innermost added fragment of the manager (child fragments included) whose view holds the
     * given view, or null when the view belongs to no fragment.
     */
    @Nullable
    public static LifecycleOwner findLifecycleOwner(FragmentManager manager, View view) {
        for (Fragment fragment : manager.getFragments()) {
            View root = fragment.getView();
            if (!fragment.isAdded() || root == null || !isDescendant(root, view)) {
                continue;
            }
            LifecycleOwner child = findLifecycleOwner(fragment.getChildFragmentManager(), view);
            return child != null ? child : fragment;
        }
        return null;
    }

    private static boolean isDescendant(View ancestor, View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            if (current == ancestor) {
                return true;
            }
        }
        return false;
    }
}
