package unnamed;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/** Between a picked or captured file's Uri and the file. */
public final class UriFileUtils {

    private UriFileUtils() {
    }

    public static File toFile(Uri uri) {
        return uri == null ? null : UriUtils.uri2File(uri);
    }

    public static Uri toUri(File file) {
        return file == null ? null : UriUtils.file2Uri(file);
    }
}
