/*
 * Deletes one picked image when its delete mark is tapped. onClick passes the image's uri,
 * captured when the listener was made, to the ImageRemover, then reports the click to the
 * analytics helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** A picked image's delete mark. */
public final class ImageDeleteListener implements View.OnClickListener {
    public final ImageRemover remover;
    public final String uri;

    public ImageDeleteListener(ImageRemover remover, String uri) {
        this.remover = remover;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        // Removal goes by uri, not position, so it stays correct after earlier images shift the
        // list.
        remover.remove(uri);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
