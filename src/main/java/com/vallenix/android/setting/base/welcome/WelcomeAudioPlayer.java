/*
 * Shares one MediaPlayer for welcome-audio previews and maps each audio id to a file in the app's
 * files directory; a file counts as cached only when it exists and is non-empty.
 */
package com.vallenix.android.setting.base.welcome;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import unnamed.FileUtils2;

public final class WelcomeAudioPlayer {
    public static final String CACHE_DIR = Utils.getApp().getFilesDir() + "/setting/welcome";

    public MediaPlayer mediaPlayer;

    public final void stopPlayback() {
        if (mediaPlayer == null) {
            return;
        }

        // stop() may throw if playback never started, so the throw is swallowed and reset() still
        // returns the player to idle.
        try {
            mediaPlayer.stop();
        } catch (Throwable ignored) {
        }
        mediaPlayer.reset();
    }

    public static boolean isAudioCached(long audioId) {
        final File dest = new File(getAudioFilePath(audioId));
        return FileUtils2.isFileExists(dest) && FileUtils2.getFileSize(dest) > 0;
    }

    public static String getAudioFilePath(long audioId) {
        final File dest = new File(CACHE_DIR);
        FileUtils2.createDirectory(dest);
        return dest + File.separator + audioId;
    }

    public static final class InstanceHolder {
        public static final WelcomeAudioPlayer INSTANCE = new WelcomeAudioPlayer();
    }
}
