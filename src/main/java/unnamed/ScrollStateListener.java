/*
 * Implements NestedScrollView.c with an empty a method, so every call through this listener does
 * nothing.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class ScrollStateListener implements NestedScrollView.c {
    @Override
    public final void a(NestedScrollView v, int scrollState) {
    }
}
