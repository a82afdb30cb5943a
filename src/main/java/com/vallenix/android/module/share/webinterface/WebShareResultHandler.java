/*
 * Handles a finished share from the web share sheet. It acts only when the share info has issue
 * notes and the extra object is an Intent. It then reads the user's typed text and added image
 * count from the Intent and, when statistics params exist, records a tracking event built from
 * them. Finally it posts the counts and lecture id to the report endpoint, showing a toast once
 * the server returns data.
 */
package com.vallenix.android.module.share.webinterface;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.ShareListener;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.HashMap;
import java.util.Map;

import unnamed.RetrofitClient;
import unnamed.ApiHosts;
import unnamed.CdnPrefixes;
import unnamed.EmptyUtils;
import unnamed.EventTracker;
import unnamed.PrimeLectureApi;
import unnamed.ShareCallbackWrapper;

public final class WebShareResultHandler extends ShareCallbackWrapper {

    public WebShareResultHandler(final ShareListener listener) {
        super(listener);
    }

    @Override
    public final void onShareComplete(final ShareInfo shareInfo, final Object extraObj) {

        // Any other completion, including a null or non-Intent extra, does nothing here.
        if (!EmptyUtils.isEmpty(shareInfo.getIssueNotes())
            && extraObj instanceof Intent) {

            final Intent extra = (Intent)extraObj;

            final String userInputText = extra.getStringExtra("userInputText");
            // The image count defaults to 0 when the Intent lacks it.
            int userAddImagesNum = extra.getIntExtra("userAddImagesNum", 0);

            // Tracking runs only when statistics params exist; a null lecture id is left out of
            // the event.
            if (shareInfo.getStatisticsParams() != null) {
                EventTracker tracker = EventTracker.create();
                tracker.addParam("ke_course", shareInfo.getStatisticsParams().getKeCourse());
                Integer primeletureId = shareInfo.getStatisticsParams().getPrimeletureId();
                if (primeletureId != null) {
                    try {
                        tracker.params.put("primelecture_id", primeletureId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                tracker.addParam("primelecture_title", shareInfo.getStatisticsParams().getPrimeletureTitle());
                tracker.addParam("repot_sharename", shareInfo.getStatisticsParams().getRepotSharename());
                Integer shareNumber = userAddImagesNum;
                if (shareNumber != null) {
                    try {
                        tracker.params.put("share_number", shareNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                tracker.track("fb_primelecture_graduatereport_share");
            }
            if (!EmptyUtils.isEmpty(shareInfo.getIssueNotes())) {
                // 上报埋点
                final Map<String, String> body = new HashMap<>();
                body.put("sharePicCount", String.valueOf(userAddImagesNum));
                // Counts only text the user added beyond the preset share text: no input gives 0,
                // no preset gives the full input length, and 30 typed characters over a
                // 20-character preset give 10.
                if (TextUtils.isEmpty(userInputText)) {
                    body.put("shareTextCount", String.valueOf(0));
                } else if (TextUtils.isEmpty(shareInfo.getText())) {
                    body.put("shareTextCount", String.valueOf(userInputText.length()));
                } else {
                    body.put("shareTextCount", String.valueOf(userInputText.length() - shareInfo.getText().length()));
                }
                body.put("userLectureId", String.valueOf(shareInfo.getUserLectureId()));
                // The endpoint base joins the CDN prefix, the API host and the /primelecture/ path
                // in that order.
                final String baseUrl = CdnPrefixes.getPrefix() + ApiHosts.getApiHost() + "/primelecture/";
                ((PrimeLectureApi)RetrofitClient.getInstance(2).create(PrimeLectureApi.class, baseUrl)).reportShare(body).subscribe(new BaseRspObserver<Boolean>() {
                    @Override
                    public void onData(@NonNull final Boolean rs) {
                        // Only the data path is overridden, so the toast appears only when the
                        // server returns a result.
                        ToastUtils.showShort("分享成功");
                    }
                });
            }
        }
    }
}
