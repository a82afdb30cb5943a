package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** A content Uri for one of the app's files, through the manifest's FileProvider. */
public final class FileUriHelper {
    private FileUriHelper() {
    }

    public static Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", file);
    }
}
