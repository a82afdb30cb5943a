package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** A click that runs a task (kind 1: the complaint form's add-image cell). */
public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable runnable;
    public final int kind;

    public RunnableClickListener(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        runnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
