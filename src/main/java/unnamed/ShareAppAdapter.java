/*
 * Grid adapter over an array of share types. Each position maps its type through the dialog's
 * iconMapper for the icon and name, and a tap calls the dialog's callback.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The share dialog's grid: one icon and name a channel; a tap tells the dialog's owner. */
public final class ShareAppAdapter extends RecyclerView.Adapter<ShareDialog.ItemHolder> {
    public final ShareDialog dialog;
    public final int[] shareTypes;

    public ShareAppAdapter(ShareDialog dialog, int[] shareTypes) {
        this.dialog = dialog;
        this.shareTypes = shareTypes;
    }

    @NonNull
    @Override
    public ShareDialog.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ItemHolder is an inner class of ShareDialog, hence dialog.new. The parent is cast to
        // RecyclerView, which is what the holder's constructor takes.
        return dialog.new ItemHolder((RecyclerView) parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareDialog.ItemHolder holder, int position) {
        int shareType = shareTypes[position];
        ShareHandler.IconInfo iconInfo = dialog.iconMapper.apply(shareType);
        holder.binding.shareAppIcon.setImageResource(iconInfo.iconRes);
        holder.binding.shareAppName.setText(iconInfo.name);
        // dialog.callback must be a ShareParams, or the tap throws ClassCastException. shareType
        // is captured on each bind, so recycled rows report their current type.
        holder.binding.getRoot().setOnClickListener(v -> ((ShareParams) dialog.callback).onShareClicked(dialog, shareType));
    }

    @Override
    public int getItemCount() {
        return shareTypes.length;
    }
}
