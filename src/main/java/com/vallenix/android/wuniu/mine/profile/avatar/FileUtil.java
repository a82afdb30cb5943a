/*
 * Chooses a cache directory once, when the class loads. It uses the app's external cache dir when
 * external storage reports mounted, and otherwise logs an error and falls back to the app's
 * internal files dir.
 */
package com.vallenix.android.wuniu.mine.profile.avatar;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class FileUtil {
    public static final File cacheDir;

    public enum FileType {
        IMG,
        AUDIO,
        VIDEO,
        FILE
    }

    static {
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, such as removed or
        // read-only, counts as unavailable.
        boolean external = "mounted".equals(Environment.getExternalStorageState());
        if (!external) {
            Log.e("FileUtil", "ExternalStorage not mounted");
        }
        cacheDir = external ? com.vallenix.android.common.BaseRuntime.getRuntime().application.getExternalCacheDir() : com.vallenix.android.common.BaseRuntime.getRuntime().application.getFilesDir();
    }
}
