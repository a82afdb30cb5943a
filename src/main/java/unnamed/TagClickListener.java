package unnamed;

import android.view.View;

import com.vallenix.android.module.share.complain.ComplainActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** A tap on a report type (kind 0): chosen if it was not, let go if it was. */
public final class TagClickListener implements View.OnClickListener {
    public final int kind;
    public final ComplainActivity.TagAdapter adapter;
    public final String tag;

    public TagClickListener(int kind, ComplainActivity.TagAdapter adapter, String tag) {
        this.kind = kind;
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.selectedTags.remove(tag)) {
            adapter.selectedTags.add(tag);
        }
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
