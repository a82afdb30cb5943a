package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.pickimage.ImagesGridFragment;

/** A tap on an image of the album grid selects or unselects it; the grid shows the new selection. */
public final class ImageItemClickListener implements View.OnClickListener {
    public final ImagesGridFragment.ImageGridAdapter adapter;
    public final Image image;

    public ImageItemClickListener(ImagesGridFragment.ImageGridAdapter adapter, Image image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        adapter.pickCallback.toggleImage(image);
        new ViewModelProvider(adapter.activity).get(ImagesViewModel.class).selectingImages
                .setValue(adapter.pickCallback.getSelectedImages());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
