package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Scales a share's local image down to at most 1024 pixels a side and compresses it to a JPEG in
 * the app's cache; the handler gets 101 with the new file's path, or 102 with code 3 when the
 * image cannot be read or written.
 */
public final class ScaleImageRunnable implements Runnable {
    private static final int MAX_SIDE = 1024;
    public final String path;
    public final CallbackHandler handler;
    public final Activity activity;

    public ScaleImageRunnable(String path, CallbackHandler handler, Activity activity) {
        this.path = path;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File out = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        if (bitmap != null) {
            try (OutputStream stream = new FileOutputStream(out)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(out.getAbsolutePath());
                    handler.obtainMessage(101, paths).sendToTarget();
                    return;
                }
            } catch (IOException e) {
                Log.w("ScaleImageRunnable", "compress " + path, e);
            }
        }
        handler.obtainMessage(102, 3, 0).sendToTarget();
    }
}
