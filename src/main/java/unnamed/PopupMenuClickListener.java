/*
 * Click listener that reports a ToolbarMenuItem, built once at construction, to the popup's
 * Window.Callback as a selection on panel 0.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final androidx.appcompat.widget.d popup;
    public final ToolbarMenuItem menuItem;

    public PopupMenuClickListener(androidx.appcompat.widget.d popupMenu) {
        this.popup = popupMenu;
        this.menuItem = new ToolbarMenuItem(popupMenu.a.getContext(), popupMenu.j);
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.widget.d popupMenu = this.popup;
        Window.Callback callback = popupMenu.m;
        // Nothing is reported when the callback is null or field n is false.
        if (callback != null && popupMenu.n) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
