// Stand-in for the QQ open SDK (no registry serves it): the share's checks of the device, QQ's
// version and the image files, and its file copy.
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareUtils {
    public static JSONObject parseJson(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** True when QQ is older than the version, or absent. */
    public static boolean isQQVersionBelow(Context context, String version) {
        return PackageUtils.compareQQVersion(context, version) < 0;
    }

    /** The first max characters. */
    public static String truncate(int max, String text) {
        return text.length() > max ? text.substring(0, max) : text;
    }

    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether the path lies in the app's own directories (internal, or Android/data/<package>). */
    public static boolean isAppSpecificDir(String path) {
        Context context = AppContext.context;
        if (context == null || path == null) {
            return false;
        }
        File external = context.getExternalFilesDir(null);
        return path.startsWith(context.getFilesDir().getParent())
                || external != null && path.startsWith(external.getParent());
    }

    public static boolean hasSdPermission() {
        Context context = AppContext.context;
        return context != null && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** A file at the path, its directory made. */
    public static File prepareFile(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        return file;
    }

    public static boolean copyFile(File from, File to) throws IOException {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to.length() == from.length();
    }
}
