/*
 * Receives the result of the storage permission request that RequestPermissionActivity starts, and
 * either carries on with the activity's work or ends it.
 */
package com.vallenix.android.module.share.callbackhost;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.PermissionResultListener;

public final class PermissionCallback implements PermissionResultListener {

    public final RequestPermissionActivity activity;

    public PermissionCallback(RequestPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestStart() {

    }

    @Override
    public final void onPermissionResult(boolean success) {
        // On denial the user sees a short toast and the activity closes, so this callback calls
        // onPermissionGranted only after a grant.
        if (success) {
            activity.onPermissionGranted();
        } else {
            ToastUtils.showShort("您需要开启权限,并重启应用");
            activity.finish();
        }
    }
}
