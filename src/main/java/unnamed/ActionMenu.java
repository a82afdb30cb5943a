package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Menu that an ActionBar inflates its menu resource into. Keeps every added item in items, in the
 * order the resource declares them.
 */
public final class ActionMenu extends MenuBuilder {
    public final CopyOnWriteArrayList<MenuItem> items = new CopyOnWriteArrayList<>();

    public ActionMenu(Context context) {
        super(context);
    }

    @Override
    protected MenuItem addInternal(int group, int id, int categoryOrder, CharSequence title) {
        MenuItem item = super.addInternal(group, id, categoryOrder, title);
        items.add(item);
        return item;
    }
}
