/*
 * Holds a SoundPool built with default Builder settings, plus streamId and volume fields that
 * start at 0 and 0.0.
 */
package unnamed;

import android.media.SoundPool;

import kotlin.jvm.internal.Intrinsics;

/**
 * 用来播放声音的播放器。
 */

public final class SoundEffectPlayer {
    public final SoundPool soundPool;
    public int streamId;
    public float volume;

    public SoundEffectPlayer() {
        SoundPool pool = new SoundPool.Builder().build();
        Intrinsics.checkNotNullExpressionValue(pool, "SoundPool.Builder().build()");
        soundPool = pool;
    }
}
