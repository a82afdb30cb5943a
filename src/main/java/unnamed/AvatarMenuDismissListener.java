/*
 * Once the avatar popup is dismissed, sets the window of the activity that holds the anchor view
 * back to full opacity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** The avatar menu closed: the host window, dimmed while the menu showed, is lit again. */
public final class AvatarMenuDismissListener implements PopupWindow.OnDismissListener {
    public final BottomSheetMenu menu;
    public final View anchor;

    public AvatarMenuDismissListener(BottomSheetMenu menu, View anchor) {
        this.menu = menu;
        this.anchor = anchor;
    }

    @Override
    public void onDismiss() {
        Activity activity = ViewUtils.getActivity(anchor);
        // When no activity is found for the anchor, there is no window to restore and nothing
        // changes.
        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1f;
            // The edited attributes must be passed back through setAttributes, because changing
            // the returned object alone does not update the window.
            activity.getWindow().setAttributes(attributes);
        }
    }
}
