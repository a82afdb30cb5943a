package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * One click listener for four actions, chosen by type_id. args_key must have the type that case
 * casts it to.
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
                // Activates the session before setting state 1.
                CaptureRequest2 captureRequest2 = (CaptureRequest2) this.args_key;
                captureRequest2.session.setActive(true);
                captureRequest2.session.setState(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                Consumer consumer = (Consumer) this.args_key;
                // A null consumer is allowed; a non-null one receives null.
                if (consumer != null) {
                    consumer.accept(null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Any type_id other than 0 to 2 lands here.
            default:
                WelcomeAudioSettingActivity activity = (WelcomeAudioSettingActivity) this.args_key;
                int i = WelcomeAudioSettingActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public ClickDispatcher(Object obj, int i) {
        this.type_id = i;
        this.args_key = obj;
    }
}
