/*
 * Opens a tapped image of the complaint form in a viewer chosen by the system. The holder's
 * adapter position is mapped to an entry of the adapter's image uri list, and an ACTION_VIEW
 * intent for that uri is launched through the adapter's picker. The click is reported to the
 * analytics helper whether or not anything is launched.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vallenix.android.module.share.complain.ComplainActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** A tap on a picked image: shows it whole, in the system's viewer. */
public final class ImageClickListener implements View.OnClickListener {
    public final ComplainActivity.ImageAdapter adapter;
    public final ComplainActivity.ImageViewHolder holder;

    public ImageClickListener(ComplainActivity.ImageAdapter adapter, ComplainActivity.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Adapter position 0 holds no image, so image i sits at position i + 1. For example,
        // position 3 shows images.get(2). NO_POSITION (-1) and 0 fail the check below.
        int position = holder.getBindingAdapterPosition();
        if (position > 0 && position <= adapter.images.size()) {
            // The read-uri flag lets the viewing app open a content uri it has not been given
            // access to.
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(adapter.images.get(position - 1)), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.picker.launch(intent, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
