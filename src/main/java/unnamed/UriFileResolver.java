package unnamed;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/** The file behind a picked uri (a file uri, or a content uri copied or looked up), or null. */
public final class UriFileResolver {
    private UriFileResolver() {
    }

    public static File resolve(Uri uri) {
        return uri == null ? null : UriUtils.uri2File(uri);
    }
}
