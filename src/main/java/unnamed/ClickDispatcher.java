package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click listener of the shared UI widgets, chosen by type_id: 0 a TitleBar title click, 1 a
 * SwitchView toggle, 2 a retry Consumer. args_key must have the type that case casts it to. The
 * screen-bound clicks that used to share this class live in ActivityClickDispatcher.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type_id;
    public final Object args_key;

    @Override
    public final void onClick(View view) {
        // Each branch reports the click to SensorsDataAutoTrackHelper only after its action, so an
        // exception in the action skips tracking.
        switch (this.type_id) {
            case 0:
                TitleBar.TitleBarListener titleBarListener = ((TitleBar) this.args_key).listener;
                // A TitleBar with no listener still records the click.
                if (titleBarListener != null) {
                    titleBarListener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                SwitchView switchView = (SwitchView) this.args_key;
                switchView.toggle();
                // The click is tracked after the toggle has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // type_id 2.
            default:
                Consumer consumer = (Consumer) this.args_key;
                // A null consumer is allowed; a non-null one receives null.
                if (consumer != null) {
                    consumer.accept(null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public ClickDispatcher(Object obj, int i) {
        this.type_id = i;
        this.args_key = obj;
    }
}
