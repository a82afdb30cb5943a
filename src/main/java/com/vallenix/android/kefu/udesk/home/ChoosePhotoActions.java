/*
 * Turns the photo dialog's three choices into WebView file-chooser outcomes. Album and camera each
 * request a runtime permission and hand the pending file callback to a follow-up callback. Cancel
 * answers the callback with null.
 */
package com.vallenix.android.kefu.udesk.home;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import unnamed.AlbumChooserCallback;
import unnamed.FileChooserCallback;
import unnamed.PermissionRequester;

public final class ChoosePhotoActions implements ChoosePhotoDialog.ChoosePhotoListener {

    public final ValueCallback<Uri[]> filePathCallback;
    public final WebChromeClient.FileChooserParams fileChooserParams;
    public final KefuWebActivity.UdeskChromeClient host;
    /**
     * Passed unchanged to the camera path's callback; the album path does not use it.
     */
    public final boolean useCamera;

    public ChoosePhotoActions(ValueCallback callback, WebChromeClient.FileChooserParams params, KefuWebActivity.UdeskChromeClient udeskChromeClient, boolean useCamera) {
        this.host = udeskChromeClient;
        this.filePathCallback = callback;
        this.useCamera = useCamera;
        this.fileChooserParams = params;
    }

    @Override
    public final void chooseFromAlbum() {
        KefuWebActivity.UdeskChromeClient client = host;
        // The album callback receives the file callback and the chooser params it needs to answer
        // the WebView.
        PermissionRequester r = PermissionRequester.create2(client.activity);
        r.addPermissionGroups("android.permission.READ_EXTERNAL_STORAGE");
        r.start(new AlbumChooserCallback(client, filePathCallback, fileChooserParams));
    }

    @Override
    public final void openCamera() {
        KefuWebActivity.UdeskChromeClient client = host;
        PermissionRequester r = PermissionRequester.create2(client.activity);
        r.addPermissionGroups("android.permission.CAMERA");
        r.start(new FileChooserCallback(filePathCallback, useCamera, client));
    }

    @Override
    public final void cancelChoose() {
        // A null value tells the WebView the chooser ended without a file. A null callback is
        // skipped.
        ValueCallback filePathCallback = this.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
    }
}
