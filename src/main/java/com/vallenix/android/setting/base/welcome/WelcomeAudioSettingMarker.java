/*
 * Empty marker interface implemented by the welcome-audio settings activity.
 */
package com.vallenix.android.setting.base.welcome;

public interface WelcomeAudioSettingMarker {
}
