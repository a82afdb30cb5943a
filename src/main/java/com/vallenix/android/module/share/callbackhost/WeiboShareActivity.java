/*
 * Shares a ShareInfo from the launching intent to Weibo through the SDK's IWBAPI once storage
 * permission is granted. shareToWeibo builds a WeiboMultiMessage with a text object plus either a
 * video or a single image. The image is first copied into the app's external files directory and
 * exposed by content or file Uri. The SDK's reply arrives in onActivityResult, which hands it to
 * doResultIntent with this activity as the WbShareCallback and then closes the screen. cancelShare
 * reports an error to a pending callback kept by WeiboShareCallbacks.
 */
package com.vallenix.android.module.share.callbackhost;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.android.module.share.ShareInfo;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.content.FileProvider;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.ImageFileLoader;
import unnamed.WeiboShareCallbacks;

public class WeiboShareActivity extends RequestPermissionActivity implements WbShareCallback {

    /**
     * Created and registered in onPermissionGranted; shareToWeibo and onActivityResult both depend
     * on it being set.
     */
    public IWBAPI weiboApi;

    @Override
    public final int getContentLayoutId() {
        return 0;
    }

    @Override
    public final void onPermissionGranted() {
        // A call that finds weiboApi null only creates and registers the API. The share itself
        // runs on a call that finds it already set.
        if (weiboApi == null) {
            AuthInfo authInfo = new AuthInfo(
                    this, null, "https://api.weibo.com/oauth2/default.html"
                    , "email,direct_messages_read,direct_messages_write,"
                    + "follow_app_official_microblog,"
            );
            weiboApi = WBAPIFactory.createWBAPI(this);
            weiboApi.registerApp(this, authInfo, new WeiboRegisterListener());
        } else {
            ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
            // Without share data, any pending callback is told of an error before the screen
            // closes.
            if (shareInfo == null) {
                cancelShare();
                finish();
                return;
            }
            shareToWeibo(shareInfo);
        }
    }

    public static void cancelShare() {
        // The pending callback gets onError with a null argument; when none is pending, only
        // clearCache runs.
        WbShareCallback shareCallback = WeiboShareCallbacks.takeShareCallback();
        if (shareCallback != null) {
            shareCallback.onError(null);
        }
        clearCache();
    }

    /**
     * Used for both the text and the image objects. Example: with empty text, title "Hi" and jump
     * URL "u", the description is "Hi u"; non-empty text is used as is.
     */
    public static void fillMediaObject(ShareInfo shareInfo, MediaObject mediaObject) {
        mediaObject.actionUrl = shareInfo.getJumpUrl();
        if (!TextUtils.isEmpty(shareInfo.getText())) {
            mediaObject.description = shareInfo.getText();
        } else {
            mediaObject.description = shareInfo.getTitle() + " " + shareInfo.getJumpUrl();
        }
        mediaObject.title = shareInfo.getTitle();
    }

    public final void shareToWeibo(ShareInfo shareInfo) {
        WeiboMultiMessage message = new WeiboMultiMessage();

        // 文字
        TextObject textObject = new TextObject();
        fillMediaObject(shareInfo, textObject);
        // Unlike the description, this fallback joins title and jump URL with no space and drops
        // empty parts. "Hi" and "u" give "Hiu"; only "u" gives "u".
        if (TextUtils.isEmpty(shareInfo.getText())) {
            String title = shareInfo.getTitle();
            String jumpUrl = shareInfo.getJumpUrl();
            textObject.text = (TextUtils.isEmpty(title) ? "" : title)
                    + (TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl);
        } else {
            textObject.text = shareInfo.getText();
        }
        message.textObject = textObject;

        // 图片
        String imageUrl = TextUtils.isEmpty(shareInfo.getImageUrl()) ? shareInfo.getThumbUrl() : shareInfo.getImageUrl();
        // A video URL takes priority over any image, so a message carries at most one of the two
        // media objects.
        if (!TextUtils.isEmpty(shareInfo.getVideoUrl())) {
            // 视频
            VideoSourceObject videoObject = new VideoSourceObject();
            String videoUrl = shareInfo.getVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)
                    && !videoUrl.startsWith("file:///")
                    && !videoUrl.startsWith("http") && videoUrl.startsWith("/")) {
                videoUrl = "file://" + videoUrl;
            }
            videoObject.videoPath = Uri.parse(videoUrl);
            message.videoSourceObject = videoObject;
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // 图片
            MultiImageObject imageObject = new MultiImageObject();
            fillMediaObject(shareInfo, imageObject);

            // copy the image into the app's external files dir
            String filePath = null;
            if (!TextUtils.isEmpty(imageUrl)) {
                try {
                    if (imageUrl.startsWith("http")) {
                        imageUrl = ImageFileLoader.INSTANCE.load(this, imageUrl);
                    }
                    File file = new File(imageUrl);
                    // The copy is named by the current time in milliseconds with a .png suffix,
                    // whatever the source format is.
                    File newFile = new File(this.getExternalFilesDir(null), System.currentTimeMillis() + ".png");

                    // try-with-resources closes both streams even when the copy fails. Any
                    // exception while loading or copying leaves filePath null.
                    try (InputStream input = new FileInputStream(file);
                         OutputStream output = new FileOutputStream(newFile)) {
                        byte[] buffer = new byte[4096];

                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            output.write(buffer, 0, read);
                        }
                    }
                    filePath = newFile.getAbsolutePath();
                } catch (Exception e) {
                }
            }
            // If no copy was made, no image object is attached and the message carries text only.
            if (filePath != null) {
                Uri fileUri;
                // From Android N on, the file goes out through the Weibo SDK FileProvider under
                // the authority package name plus ".fileprovider", because that platform rejects
                // file Uris shared with other apps. Earlier versions use a plain file Uri.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    fileUri = FileProvider.getUriForFile(this, this.getPackageName()+".fileprovider", new File(filePath));
                } else {
                    fileUri = Uri.fromFile(new File(filePath));
                }
                ArrayList<Uri> imagesUri = new ArrayList<>();
                imagesUri.add(fileUri);
                imageObject.imageList = imagesUri;
                message.multiImageObject = imageObject;
            }
        }
        weiboApi.shareMessage(this, message, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With the API set, the SDK reads the reply and dispatches to this activity's
        // WbShareCallback methods. A result that arrives before the API exists is skipped.
        if (weiboApi != null) {
            weiboApi.doResultIntent(data, this);
        }
        // The activity closes after any result, whether or not it was a share reply.
        finish();
    }
}
