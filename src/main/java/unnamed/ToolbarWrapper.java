/*
 * Declares the toolbar operations used by window decoration. These cover querying and showing the
 * overflow menu, collapsing and checking expanded action views, the icon, the window title, the
 * window callback, and installing a menu with its presenter callback. It is restricted to the
 * library group.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuPresenter;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public interface ToolbarWrapper {
    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean showOverflowMenu();

    void collapseActionView();

    boolean hasExpandedActionView();

    boolean hasIcon();

    void setIcon(int var1);

    void setWindowCallback(Window.Callback var1);

    void setWindowTitle(CharSequence var1);

    void setMenu(Menu var1, MenuPresenter.Callback var2);

    void setMenuPrepared();
}
