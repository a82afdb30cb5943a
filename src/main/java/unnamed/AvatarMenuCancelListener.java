/*
 * Closes the avatar bottom-sheet popup when its cancel row is tapped, then reports the click to
 * the analytics helper.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The avatar menu's 取消: closes the menu. */
public final class AvatarMenuCancelListener implements View.OnClickListener {
    public final BottomSheetMenu menu;
    public final PopupWindow popupWindow;

    public AvatarMenuCancelListener(BottomSheetMenu menu, PopupWindow popupWindow) {
        this.menu = menu;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // dismiss() also runs the popup's OnDismissListener, if one was set, before the click is
        // tracked.
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
