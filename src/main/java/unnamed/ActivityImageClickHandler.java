package unnamed;

import com.vallenix.android.pickimage.ClickHandler;
import com.vallenix.android.pickimage.ViewImagesActivity;

/** A tap on an image closes the viewer as back does, with its result. */
public final class ActivityImageClickHandler implements ClickHandler<Void> {
    public final ViewImagesActivity activity;

    public ActivityImageClickHandler(ViewImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Void value) {
        activity.onBackPressed();
    }
}
