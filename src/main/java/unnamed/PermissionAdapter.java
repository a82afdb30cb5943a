package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter that shows one row per entry of the static PermissionItem.items list. Each
 * bind checks whether the permission is granted right now, fills the title, description and status
 * text, colors the status by that result, and attaches a click listener for the item.
 */
public final class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {
    @Override
    @NonNull
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PermissionViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared static list, so it must not change unless the adapter is
        // told about it.
        return PermissionItem.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        PermissionItem item = (PermissionItem) PermissionItem.items.get(position);
        // The item's single permission is wrapped in a one-element array, so the check covers just
        // that permission.
        boolean hasPermission = PermissionChecker.hasPermissions(holder.itemView.getContext(),
                PermissionUtils.of(new String[]{item.permission}));

        View nameView = holder.itemView.findViewById(R.id.permission_name);
        // The instanceof check also fails when findViewById returns null, so a layout missing a
        // view skips that field and does not throw.
        if (nameView instanceof TextView) {
            ((TextView) nameView).setText(item.title);
        }
        View descView = holder.itemView.findViewById(R.id.permission_desc);
        if (descView instanceof TextView) {
            ((TextView) descView).setText(item.description);
        }
        View statusView = holder.itemView.findViewById(R.id.grant_status);
        if (statusView instanceof TextView) {
            ((TextView) statusView).setText(hasPermission ? "\u5df2\u5f00\u542f" : "\u53bb\u8bbe\u7f6e");
        }
        int color;
        if (hasPermission) {
            color = 0xFFAEB6C2;
        } else {
            color = 0xFF3C7CFC;
        }
        // This looks up the same grant_status view again, this time to set its color.
        View statusColorView = holder.itemView.findViewById(R.id.grant_status);
        if (statusColorView instanceof TextView) {
            ((TextView) statusColorView).setTextColor(color);
        }
        // A fresh listener is set on every bind, replacing the one from the row's earlier item
        // when views are recycled.
        holder.itemView.setOnClickListener(new PermissionClickListener(item, 0));
    }
}
