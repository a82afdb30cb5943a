package unnamed;

import android.media.MediaPlayer;

import com.vallenix.android.setting.base.welcome.WelcomeAudioGroup;
import com.vallenix.android.setting.base.welcome.WelcomeAudioPlayer;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;

public final class WelcomeAudioCompletionListener implements MediaPlayer.OnCompletionListener {

    public final WelcomeAudioSettingActivity activity;

    public WelcomeAudioCompletionListener(WelcomeAudioSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        WelcomeAudioGroup.WelcomeAudio audio = activity.playingAudio;
        if (audio != null) {
            // The field is cleared before notifyItemChanged, so the activity sees no playing audio
            // when it handles the change.
            activity.playingAudio = null;
            activity.notifyItemChanged(audio);
        }
        // Playback is stopped even when no item was marked as playing.
        WelcomeAudioPlayer.InstanceHolder.INSTANCE.stopPlayback();
    }

}
