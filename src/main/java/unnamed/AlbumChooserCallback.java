package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.kefu.udesk.home.KefuWebActivity;

/**
 * Runs after the storage permission request. On grant it opens the album's pick screen (request
 * 1997, answered in UdeskChromeClient.onActivityResult); otherwise it answers the chooser with null.
 */
public class AlbumChooserCallback implements PermissionCallback {
    public final KefuWebActivity.UdeskChromeClient host;
    public final ValueCallback filePathCallback;
    public final WebChromeClient.FileChooserParams fileChooserParams;

    public AlbumChooserCallback(KefuWebActivity.UdeskChromeClient host, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.host = host;
        this.filePathCallback = filePathCallback;
        this.fileChooserParams = fileChooserParams;
    }

    @Override
    public void onResult(boolean granted) {
        if (!granted) {
            ToastUtils.showShort("请允许存储权限");
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            return;
        }
        Intent intent = pickIntent();
        FbActivity activity = host.activity;
        host.fileCallback = filePathCallback;
        if (!activity.resultListeners.contains(host)) {
            activity.resultListeners.add(host);
        }
        activity.startActivityForResult(intent, 1997);
    }

    /** The album's pick screen for the page's first accept type (images unless it asks for video). */
    public Intent pickIntent() {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        String type = acceptTypes != null && acceptTypes.length > 0 && !acceptTypes[0].isEmpty() ? acceptTypes[0] : "image/*";
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(type.startsWith("video")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type);
        return intent;
    }
}
