/*
 * Answers a camera permission request raised for a web page's file chooser. When permission is
 * refused, it shows a toast and hands the chooser callback null. When it is granted, it creates an
 * empty temp file in a kefu folder, under the app's external cache if external storage is mounted
 * or its internal files dir otherwise, and launches the image or video capture intent with that
 * file as output. The chooser callback and the file's Uri are parked on the host chrome client,
 * which is added to the activity's result listeners before the capture starts.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.ValueCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.kefu.udesk.home.KefuWebActivity;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileChooserCallback implements PermissionCallback {
    public final boolean acceptVideo;
    public final KefuWebActivity.UdeskChromeClient host;
    public final ValueCallback filePathCallback;

    @Override
    public final void onResult(boolean granted) {
        KefuWebActivity.UdeskChromeClient host = this.host;

        ValueCallback callback = this.filePathCallback;
        if (!granted) {
            ToastUtils.showShort("请允许相机权限");
            // Answering null ends the pending chooser request with no file.
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            return;
        }

        boolean acceptVideo = this.acceptVideo;

        Intent intent;
        if (acceptVideo) {
            intent = new Intent("android.media.action.VIDEO_CAPTURE");
        } else {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
        }

        // The extension follows the chosen intent: video capture writes .mp4 and image capture
        // writes .jpeg.
        String extension = acceptVideo ? ".mp4" : ".jpeg";
        File file = null;

        try {
            StorageConfig.getInstance();
            File dir;
            if ("mounted".equalsIgnoreCase(Environment.getExternalStorageState())) {
                dir = com.blankj.utilcode.util.Utils.getApp().getExternalCacheDir();
            } else {
                dir = com.blankj.utilcode.util.Utils.getApp().getFilesDir();
            }

            // File(parent, child) resolves the leading-slash child under dir, not at the
            // filesystem root.
            dir = new File(dir, "/kefu");
            FileUtils2.createDirectory(dir);
            // createTempFile picks a unique name that starts with fbkefu and ends with the
            // extension. Any exception in this block leaves file null, which sends control to the
            // else branch below.
            file = File.createTempFile("fbkefu", extension, dir);
        } catch (Exception e) {
            // ignored
        }

        FbActivity activity = host.activity;
        // Both conditions are required: with no app to handle the capture intent, or with no
        // target file, the chooser is answered with null instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null && file != null) {
            // The host keeps the chooser callback and the file's Uri; this object has no handler
            // for the capture result.
            host.fileCallback = callback;
            host.cameraUri = Uri.fromFile(file);
            // "output" is the capture intent's extra naming where to write. The read and write
            // grant flags let the camera app use the Uri that FileUriHelper produced.
            intent.putExtra("output", FileUriHelper.getUriForFile(file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            CopyOnWriteArrayList listeners = activity.resultListeners;
            // The contains check keeps the host from being registered twice when the chooser is
            // opened again.
            if (!listeners.contains(host)) {
                listeners.add(host);
            }
            activity.startActivityForResult(intent, 1998);
        } else {
            if (callback != null) {
                callback.onReceiveValue(null);
            }
        }
    }

    @Override
    public final void onCancelled() {
    }

    public FileChooserCallback(ValueCallback valueCallback, boolean acceptVideo, KefuWebActivity.UdeskChromeClient udeskChromeClient) {
        this.filePathCallback = valueCallback;
        this.acceptVideo = acceptVideo;
        this.host = udeskChromeClient;
    }
}
