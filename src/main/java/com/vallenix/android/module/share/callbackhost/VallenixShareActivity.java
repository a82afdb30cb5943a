/*
 * Forwards a ShareInfo from the launching intent to the in-app post editor route and reports the
 * editor's result to a shared listener. Once storage permission is granted, it maps the share
 * fields into request parameters and passes remote image addresses through ImageFileLoader. It
 * then opens the route with request code 1900. When that code comes back, onActivityResult tells
 * ShareCallbackHolder.listener about success or cancellation, clears the listener and closes.
 */
package com.vallenix.android.module.share.callbackhost;

import android.content.Intent;
import android.text.TextUtils;

import com.vallenix.android.module.share.ShareInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import unnamed.ImageFileLoader;
import unnamed.ShareCallbackHolder;
import unnamed.ShareCallbacks;
import unnamed.Router;
import unnamed.UrlRequest;

public class VallenixShareActivity extends RequestPermissionActivity {

    @Override
    public final int getContentLayoutId() {
        return 0;
    }

    @Override
    public final void onPermissionGranted() {
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        // Without share data there is nothing to post, so the screen closes without opening the
        // editor.
        if (shareInfo == null) {
            finish();
            return;
        }

        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url = "/moment/post/create";
        // onActivityResult checks the same value, 1900, to recognise the editor's reply, so the
        // two must change together.
        builder.requestCode = 1900;
        HashMap<String, Object> params = builder.params;
        params.put("inputChannel", shareInfo.getFrom());
        params.put("text", shareInfo.getTitle());
        params.put("linkText", shareInfo.getJumpText());
        params.put("link", shareInfo.getNativeUrl());
        params.put("extraInfo", shareInfo.getExtraInfo());
        params.put("issueNotes", shareInfo.getIssueNotes());
        // Topic fields are sent only when a topic is set; otherwise the request has no topicId or
        // topicName keys.
        if (shareInfo.getTopic() != null) {
            params.put("topicId", shareInfo.getTopic().getId());
            params.put("topicName", shareInfo.getTopic().getDisplay());
        }
        String imageUrl = shareInfo.getImageUrl();
        // A null or empty image becomes the empty string and is skipped below, so it adds no
        // images key. Any address starting with http, https included, is replaced by what
        // ImageFileLoader returns.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
        } else if (imageUrl.startsWith("http")) {
            // a remote image goes to the editor as a local copy
            imageUrl = ImageFileLoader.INSTANCE.load(this, imageUrl);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("images", Collections.singletonList(imageUrl));
        }
        List<String> imageUrls = new ArrayList<>();
        if (shareInfo.getImageUrlList() != null) {
            // Empty list entries stay in as empty strings rather than being dropped, so a list
            // holding one empty entry still counts as non-empty.
            for (String image : shareInfo.getImageUrlList()) {
                if (TextUtils.isEmpty(image)) {
                    image = "";
                } else if (image.startsWith("http")) {
                    image = ImageFileLoader.INSTANCE.load(this, image);
                }
                imageUrls.add(image);
            }
        }
        // A non-empty list replaces the single image set above. For example, imageUrl "a.png" with
        // list ["b.png"] sends images ["b.png"].
        if (!imageUrls.isEmpty()) {
            params.put("images", new LinkedList<>(imageUrls));
        }

        UrlRequest request = builder.build();
        Router.getInstance().open(this, request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1900) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The ShareInfo is read again from the launching intent so the listener receives the share
        // data that started this flow.
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        ShareCallbacks.Listener listener = ShareCallbackHolder.listener;
        // Any result code other than RESULT_OK, cancel included, is reported as onCancel.
        if (resultCode == RESULT_OK) {
            if (listener != null) {
                listener.onSuccess(shareInfo, data);
            }
        } else {
            if (listener != null) {
                listener.onCancel(shareInfo);
            }
        }
        // The static listener is cleared after a single report and the activity then finishes, so
        // each launch notifies at most once.
        ShareCallbackHolder.listener = null;
        finish();
    }
}
