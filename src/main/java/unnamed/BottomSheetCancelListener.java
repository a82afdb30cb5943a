/*
 * Click handler that cancels a Material bottom-sheet dialog, but only while it is showing and its
 * e flag is set. Whether to cancel comes from the theme's close-on-touch-outside attribute, which
 * is read once and cached on the dialog.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class BottomSheetCancelListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BottomSheetCancelListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    final public void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        if (dialog.e && dialog.isShowing()) {
            // The g flag marks that f has already been loaded, so the theme lookup runs only on
            // the first click that qualifies.
            if (!dialog.g) {
                // 16843611 = android.R.attr.windowCloseOnTouchOutside
                TypedArray a = dialog.getContext().obtainStyledAttributes(new int[]{16843611});
                // Defaults to true when the theme does not define the attribute.
                dialog.f = a.getBoolean(0, true);
                // The TypedArray must be recycled once its value has been read.
                a.recycle();
                dialog.g = true;
            }

            if (dialog.f) {
                this.dialog.cancel();
            }
        }

    }
}
