/*
 * Reports one welcome-audio download back to the settings screen: success refreshes the audio's
 * row and tries playback, and failure shows a toast with the teacher's name.
 */
package com.vallenix.android.setting.base.welcome;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.DownloadCallback;
import unnamed.DownloadException;

public final class WelcomeAudioDownloadCallback implements DownloadCallback {
    public final WelcomeAudioSettingActivity activity;
    public final WelcomeAudioGroup.WelcomeAudio audio;

    public WelcomeAudioDownloadCallback(WelcomeAudioSettingActivity welcomeAudioSettingActivity, WelcomeAudioGroup.WelcomeAudio welcomeAudio) {
        this.activity = welcomeAudioSettingActivity;
        this.audio = welcomeAudio;
    }

    @Override
    public void onDownloadSuccess() {
        activity.notifyItemChanged(audio);
        // This plays only if the audio is still selected, so a late finish does not override a
        // newer choice.
        activity.playAudio(audio);
    }

    @Override
    public void onDownloadFailed(DownloadException downloadException) {
        ToastUtils.showShort(this.audio.getTeacherName() + "下载失败");
    }
}
