/*
 * Builds the per-user record of a welcome-audio choice from the running activity and the chosen
 * teacher audio; of its fields, only the audio id is read back through a getter.
 */
package com.vallenix.android.setting.base.welcome;

import com.vallenix.android.common.data.BaseData;

/** The welcome audio a user chose (audio id 0: none), kept per user. */
public class SavedAudioInfo extends BaseData {
    private long activityId;
    private long audioId;
    private String teacherName;
    private String audioUrl;

    public static SavedAudioInfo of(WelcomeAudioConfig config, WelcomeAudioGroup.WelcomeAudio audio) {
        SavedAudioInfo info = new SavedAudioInfo();
        info.activityId = config.getActivityId();
        // With a null audio only the activity id is set, and the audio id, teacher name and URL
        // keep their defaults.
        if (audio != null) {
            info.audioId = audio.getAudioId();
            info.teacherName = audio.getTeacherName();
            info.audioUrl = audio.getAudioUrl();
        }
        return info;
    }

    public long getAudioId() {
        return audioId;
    }
}
