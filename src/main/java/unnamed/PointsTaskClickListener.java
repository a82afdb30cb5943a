/*
 * A click listener bound to one task row. On a click it hands the captured PointsTask to the
 * adapter's itemClickListener and then reports the click to the analytics auto-track helper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.vallenix.android.wuniu.mine.points.PointsHomeActivity;
import com.vallenix.android.wuniu.mine.points.PointsTask;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PointsTaskClickListener implements View.OnClickListener {

    public final PointsHomeActivity.TaskAdapter owner;

    public final PointsTask item;

    public PointsTaskClickListener(PointsHomeActivity.TaskAdapter adapter, PointsTask pointsTask) {

        this.owner = adapter;

        this.item = pointsTask;
    }

    @Override
    public final void onClick(View view) {

        PointsHomeActivity.TaskAdapter adapter = this.owner;

        // Both null checks fail fast before the callback runs, so a null capture never reaches
        // itemClickListener.
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        PointsTask pointsTask = this.item;

        Intrinsics.checkNotNullParameter(pointsTask, "$item");

        adapter.itemClickListener.invoke(pointsTask);

        // Tracking runs after the callback, so it is skipped if the callback throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

}
