package unnamed;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.vallenix.android.kefu.udesk.home.KefuWebActivity;

/**
 * A page that accepts any file (any type): after the storage permission, the system's file chooser
 * that the page's parameters describe, answered like the album (request 1997).
 */
public final class FileChooserPermissionCallback extends AlbumChooserCallback {
    public FileChooserPermissionCallback(KefuWebActivity.UdeskChromeClient host, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        super(host, filePathCallback, fileChooserParams);
    }

    @Override
    public Intent pickIntent() {
        return fileChooserParams.createIntent();
    }
}
