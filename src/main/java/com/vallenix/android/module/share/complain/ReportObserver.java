/*
 * Handles the report response. On data it shows a confirmation toast, returns the post id to the
 * caller when one was given, and closes the screen. onFinally hides the loading dialog that
 * submitReport opened.
 */
package com.vallenix.android.module.share.complain;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.StringRes;
import unnamed.StringUtils;

class ReportObserver extends BaseRspObserver<Boolean> {

    public final ComplainActivity activity;

    public ReportObserver(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(@NonNull Boolean data) {
        Log.d("testthread", "===onSuccessResult: " + Thread.currentThread().getName());
        int messageRes = StringRes.submit_success;
        String message;
        // If the string resource is missing, the toast shows the resource id number instead.
        try {
            message = StringUtils.format(Utils.getApp().getString(messageRes), null);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            message = String.valueOf(messageRes);
        }
        ToastUtils.showShort(message);
        // A postId of zero or less sets no result, so the caller receives the default result code.
        if (ComplainActivity.getPostId(activity) > 0) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("postId", ComplainActivity.getPostId(activity)));
        }
        activity.finish();
    }

    @Override
    public final void onFinally() {
        activity.dialogManager.dismissLoading();
    }
}
