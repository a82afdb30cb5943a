package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Hands the window insets to every child of a container instead of letting the first child that
 * uses them consume them, so each page in the container can fit itself below the status bar.
 */
public final class InsetsApplyListener implements OnApplyWindowInsetsListener {

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewCompat.dispatchApplyWindowInsets(group.getChildAt(i), insets);
            }
        }
        return insets;
    }
}
