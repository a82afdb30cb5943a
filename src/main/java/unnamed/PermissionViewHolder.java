/*
 * Builds a row holder for the permission list by inflating the permission row layout against the
 * parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the permission list (setting_permission_manage_item).
 */
public final class PermissionViewHolder extends RecyclerView.ViewHolder {
    public PermissionViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed so the row's layout params resolve.
        super(LayoutInflater.from(parent.getContext()).inflate(Layouts.setting_permission_manage_item, parent, false));
    }
}
