package unnamed;

import android.view.View;

import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingMarker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The screen-bound clicks that ClickDispatcher, SwitchClickListener and TitleBarClickListener
 * used to dispatch besides their widget ones, chosen by kind (the SwitchView toggle is
 * ClickDispatcher's kind 1; LoginSelectActivity's tourist login is TouristLoginClickListener). target
 * must have the type that the case casts it to, or the cast throws ClassCastException:
 * 1 a CaptureCamera session start;
 * 3 WelcomeAudioSettingActivity back; 4 WelcomeAudioSettingActivity "no audio" choice;
 * 5 a CaptureCamera's title bar drops its right text.
 */
public final class ActivityClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 1: {
                // Activates the session before setting state 1.
                CaptureCamera captureCamera = (CaptureCamera) target;
                captureCamera.session.setActive(true);
                captureCamera.session.setState(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                // The target must be a WelcomeAudioSettingActivity, not just a
                // WelcomeAudioSettingMarker, because it is cast to the activity.
                WelcomeAudioSettingMarker marker = (WelcomeAudioSettingMarker) target;
                ((WelcomeAudioSettingActivity) marker).selectAudio(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                // The target is a CaptureCamera holding a title bar.
                CaptureCamera captureCamera = (CaptureCamera) target;
                captureCamera.titleBar.setRightVisible(false);
                // The id is positive, so setRightImage makes the image visible again. Only the
                // right text stays hidden.
                captureCamera.titleBar.setRightImage(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // kind 3, and any other value.
            default: {
                WelcomeAudioSettingActivity activity = (WelcomeAudioSettingActivity) target;
                activity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
