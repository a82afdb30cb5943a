/*
 * Handles a tap on one audio row of the welcome-audio screen. The row's audio goes to the
 * activity's selection, and then the click is reported to the analytics helper.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.setting.base.welcome.WelcomeAudioGroup;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** A tap on a teacher's audio row (kind 1): that audio is chosen. */
public final class AudioItemClickListener implements View.OnClickListener {
    public final int kind;
    public final WelcomeAudioSettingActivity activity;
    public final WelcomeAudioGroup.WelcomeAudio audio;

    public AudioItemClickListener(int kind, WelcomeAudioSettingActivity activity, WelcomeAudioGroup.WelcomeAudio audio) {
        this.kind = kind;
        this.activity = activity;
        this.audio = audio;
    }

    @Override
    public void onClick(View view) {
        // Selection runs before the click is reported to tracking.
        activity.selectAudio(audio);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
