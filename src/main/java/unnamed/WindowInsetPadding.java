/*
 * An insets listener that can grow a view by the top system inset and always moves its content
 * down by that inset plus a fixed extra amount.
 */
package unnamed;

import android.view.View;

public final class WindowInsetPadding implements ApplyInsetsListener {

    public final int height;

    public final View target;

    public final int topInset;

    public WindowInsetPadding(int height, View view, int topInset) {

        this.height = height;

        this.target = view;

        this.topInset = topInset;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {

        int top = windowInsets.getInsets(7).top;
        int baseHeight = this.height;
        // A negative height skips the resize. For example, a height of 56 with a top inset of 24
        // gives a layout height of 80, and a topInset of 8 gives a top padding of 32.
        if (baseHeight >= 0) {
            target.getLayoutParams().height = top + baseHeight;
            // Setting the same params object again makes the view request a new layout, which
            // applies the new height.
            target.setLayoutParams(target.getLayoutParams());
        }
        target.setPadding(target.getPaddingLeft(), top + topInset, target.getPaddingRight(), target.getPaddingBottom());
        // The insets are returned unconsumed.
        return windowInsets;
    }

}
