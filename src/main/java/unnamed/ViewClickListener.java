package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.vallenix.android.pickimage.ViewImagesActivity;

/** A tap on a page of the image viewer (kind 1): the adapter's click handler runs. */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ViewImagesActivity.ImagePagerAdapter) target).clickListener.onClick(null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
