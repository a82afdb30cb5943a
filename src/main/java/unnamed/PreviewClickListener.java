package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.vallenix.android.pickimage.ImagesGridFragment;

import java.util.ArrayList;

/**
 * The album grid's 预览 button (kind 1): the selection opens in the image viewer, where images can
 * be deleted; the grid takes the remaining ones back (request ImagesGridFragment.REQUEST_CODE).
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final ImagesGridFragment fragment;
    public final int kind;

    public PreviewClickListener(ImagesGridFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (CollectionUtils.isNotEmpty(fragment.pickCallback.getSelectedImages())) {
            UrlRequest.Builder builder = new UrlRequest.Builder();
            builder.url = "/image/view";
            builder.requestCode = ImagesGridFragment.REQUEST_CODE;
            builder.extras.put("images", new ArrayList<>(fragment.pickCallback.getSelectedImages()));
            builder.extras.put("action", "delete");
            fragment.uiHelper.route(fragment.getContext(), builder.build());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
