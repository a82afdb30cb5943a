/*
 * Holds a bottom sheet's items, its listener, the selected item and a separate cancel item.
 * createItemView builds each item by inflating the item layout from the application context and
 * setting its label text. The only constructor sets enabled to true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.LinkedList;

public final class BottomSheetMenu {
    public final LinkedList items = new LinkedList();
    public OnItemSelectedListener listener;
    public Item selectedItem;
    /** Shown below the items in a block of its own, with no index. */
    public Item cancelItem;
    public final boolean enabled;

    /**
     * itemId is never set by createItemView, so it stays 0 until the caller assigns it.
     */
    public static final class Item {
        public View view;
        public int itemId;
    }

    public interface OnItemSelectedListener {
    }

    @NonNull
    public static Item createItemView(String str) {
        // Inflated with no parent, so the view stays detached until the caller adds it somewhere.
        View inflate = LayoutInflater.from(com.blankj.utilcode.util.Utils.getApp()).inflate(LayoutIds.bottom_sheet_item, null, false);
        ((TextView) inflate.findViewById(ViewIds2.text)).setText(str);
        Item item = new Item();
        item.view = inflate;
        return item;
    }

    public BottomSheetMenu() {
        enabled = true;
    }
}
