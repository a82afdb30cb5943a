/*
 * A minimal toolbar MenuItem that keeps only an action view, an icon, an icon resource, an id, a
 * title and a visibility flag. Setters for the view, icon, title and visibility store their value
 * and return this for chaining. The other setters ignore their argument, and all but
 * setShowAsAction return this. Most other getters return fixed defaults such as null, 0 or false.
 * getActionView builds its view lazily from a layout and caches it, so later icon changes never
 * reach a view that already exists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;

public final class ToolbarActionItem implements MenuItem {

    public View actionView;

    public final Context context;

    public Drawable icon;

    /**
     * Stored separately from icon because getActionView can only apply a resource id, not a
     * Drawable.
     */
    public int iconRes;

    /**
     * No setter writes itemId; it is assigned directly on the field and is 0 otherwise.
     */
    public int itemId;

    public CharSequence title;

    /**
     * Starts as false, so the item reports itself as hidden until setVisible(true) is called.
     */
    public boolean visible;

    public ToolbarActionItem(Context context) {

        this.context = context;
    }

    @Override
    public boolean collapseActionView() {

        return false;
    }

    @Override
    public boolean expandActionView() {

        return false;
    }

    @Override
    public ActionProvider getActionProvider() {

        return null;
    }

    @Override
    public View getActionView() {

        if (this.actionView == null) {
            // The layout's root must be an ImageView or this cast throws; the view is inflated
            // with no parent.
            ImageView imageView = (ImageView) LayoutInflater.from(this.context).inflate(LayoutResources.action_bar_item, null);
            int i = this.iconRes;
            // An iconRes of 0 means no resource icon was set, so the layout's own image is kept.
            if (i != 0) {
                imageView.setImageResource(i);
            }
            // The view is cached, so later setIcon calls do not update it.
            this.actionView = imageView;
        }
        return this.actionView;
    }

    @Override
    public char getAlphabeticShortcut() {

        return 0;
    }

    @Override
    public int getGroupId() {

        return 0;
    }

    @Override
    public Drawable getIcon() {

        return this.icon;
    }

    @Override
    public Intent getIntent() {

        return null;
    }

    @Override
    public int getItemId() {

        return this.itemId;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {

        return null;
    }

    @Override
    public char getNumericShortcut() {

        return 0;
    }

    @Override
    public int getOrder() {

        return 0;
    }

    @Override
    public SubMenu getSubMenu() {

        return null;
    }

    @Override
    public CharSequence getTitle() {

        return this.title;
    }

    @Override
    public CharSequence getTitleCondensed() {

        // Returns the full title, because setTitleCondensed ignores its argument and no separate
        // condensed title exists.
        return this.title;
    }

    @Override
    public boolean hasSubMenu() {

        return false;
    }

    @Override
    public boolean isActionViewExpanded() {

        return false;
    }

    @Override
    public boolean isCheckable() {

        return false;
    }

    @Override
    public boolean isChecked() {

        return false;
    }

    @Override
    public boolean isEnabled() {

        // Always reports enabled; setEnabled does not change this.
        return true;
    }

    @Override
    public boolean isVisible() {

        return this.visible;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {

        return this;
    }

    @Override
    public MenuItem setActionView(int i) {

        // Replaces any cached view, including one that getActionView built lazily, with the newly
        // inflated layout.
        this.actionView = LayoutInflater.from(this.context).inflate(i, null);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char c) {

        return this;
    }

    @Override
    public MenuItem setCheckable(boolean z) {

        return this;
    }

    @Override
    public MenuItem setChecked(boolean z) {

        return this;
    }

    @Override
    public MenuItem setEnabled(boolean z) {

        return this;
    }

    @Override
    public MenuItem setIcon(int i) {

        // A zero id is ignored, so the previous icon and iconRes stay in place.
        if (i == 0) {
            return this;
        }
        this.iconRes = i;
        // Resolves the drawable now, so both getIcon and any action view built later show this
        // icon.
        this.icon = this.context.getResources().getDrawable(i);
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {

        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char c) {

        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener onActionExpandListener) {

        return this;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {

        return this;
    }

    @Override
    public MenuItem setShortcut(char c, char c2) {

        return this;
    }

    @Override
    public void setShowAsAction(int i) {

    }

    @Override
    public MenuItem setShowAsActionFlags(int i) {

        return this;
    }

    @Override
    public MenuItem setTitle(int i) {

        this.title = this.context.getString(i);
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence charSequence) {

        return this;
    }

    @Override
    public MenuItem setVisible(boolean z) {

        this.visible = z;
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {

        this.actionView = view;
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable drawable) {

        // Sets only the Drawable. iconRes keeps its old value, so an action view built later shows
        // the old resource icon instead of this drawable.
        this.icon = drawable;
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence charSequence) {

        this.title = charSequence;
        return this;
    }
}
