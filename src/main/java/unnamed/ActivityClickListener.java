package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.search.question.search.SearchActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Screen clicks chosen by kind; target must have the type its kind casts it to. Kind 2: "search
 * again" on the photo-search results closes them, back to where the photo came from.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            ((SearchActivity) target).finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
