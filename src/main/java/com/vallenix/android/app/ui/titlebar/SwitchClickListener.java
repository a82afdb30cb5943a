package com.vallenix.android.app.ui.titlebar;

import android.view.View;

import com.vallenix.android.setting.base.welcome.WelcomeAudioAdapter;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingMarker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Dispatches on kind. The target's type must match the kind, or the cast throws
 * ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Kind 0: the target is a TabBar, and the click navigates back.
            case 0: {
                TabBar tabBar = (TabBar) target;
                int i = TabBar.defaultIndex;
                tabBar.goBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            // Any other kind: the target must be a WelcomeAudioSettingActivity, not just a
            // WelcomeAudioSettingMarker, because it is cast to the activity.
            default: {
                WelcomeAudioSettingMarker marker = (WelcomeAudioSettingMarker) target;
                int index = WelcomeAudioAdapter.SelectNonItemHolder.kind;
                ((WelcomeAudioSettingActivity) marker).selectAudio(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
