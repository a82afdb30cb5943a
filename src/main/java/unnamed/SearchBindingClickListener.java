package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchActivityBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Clicks on the photo-search screen, chosen by kind. Kind 2: a tap on the searched photo opens
 * the bar that shows it in full again.
 */
public final class SearchBindingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object binding;

    public SearchBindingClickListener(int kind, Object activity, Object binding) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((WuniuQuestionSearchActivityBinding) binding).appBar.setExpanded(true, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
