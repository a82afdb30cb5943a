/*
 * Adds window insets to a view's relative padding, applies that padding, then hands the same
 * insets and the updated padding to an optional next listener. Three flags choose which sides
 * grow. Left and right insets map to start and end according to the layout direction.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar$c;

import java.util.WeakHashMap;

public final class PaddingInsetsListener implements InsetsUtils.InsetsListener {
    public final boolean applyTop;
    public final boolean applyStart;
    public final boolean applyEnd;
    public final InsetsUtils.InsetsListener nextListener;

    public PaddingInsetsListener(boolean z, boolean z2, boolean z3, BottomAppBar$c next) {
        this.applyTop = z;
        this.applyStart = z2;
        this.applyEnd = z3;
        this.nextListener = next;
    }

    @Override
    @NonNull
    public final InsetsSnapshot onApplyInsets(View view, @NonNull InsetsSnapshot insets, @NonNull InsetsUtils.RelativePadding padding) {
        // With applyTop set, the bottom inset is added to the bottom padding; top padding is never
        // changed here.
        if (this.applyTop) {
            padding.bottom = insets.bottomInset() + padding.bottom;
        }
        // In RTL the left inset grows end padding and the right inset grows start padding. For
        // example, a left inset of 24 with applyStart adds 24 to end.
        boolean f = InsetsUtils.isLayoutRtl(view);
        if (this.applyStart) {
            if (f) {
                padding.end = insets.leftInset() + padding.end;
            } else {
                padding.start += insets.leftInset();
            }
        }
        if (this.applyEnd) {
            if (f) {
                padding.start += insets.rightInset();
            } else {
                padding.end = insets.rightInset() + padding.end;
            }
        }
        // The padding object is mutated in place, so the next listener receives values that
        // already include these insets.
        int i = padding.start;
        int i2 = padding.top;
        int i3 = padding.end;
        int i4 = padding.bottom;
        WeakHashMap<View, ViewMetadata> weakHashMap = ViewCompatWrapper.metadataMap;
        ((ViewCompatWrapper.PaddingHelper) null).setPaddingRelative(view, i, i2, i3, i4);
        InsetsUtils.InsetsListener listener = this.nextListener;
        // With no next listener the incoming insets are returned as they came.
        return listener != null ? listener.onApplyInsets(view, insets, padding) : insets;
    }
}
