/*
 * Reacts to share events for one share type with toasts and by showing or hiding the progress view
 * it was given, always after the base listener handles each event. Progress is shown on prepare
 * and hidden directly when the target app is missing. On error and on completion it is updated
 * through runnables posted to the view.
 */
package com.vallenix.android.module.share;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.ActionRunnable;
import unnamed.BaseShareListener;
import unnamed.ShareCallbackHolder;
import unnamed.ViewRunnable;

public final class ShareListener extends BaseShareListener {

    public final ShareFragment fragment;
    public final View progressView;
    public final int shareType;

    @Override
    public final void onError(Exception exception) {
        super.onError(exception);
        progressView.post(new ViewRunnable(progressView, 1));
    }

    @Override
    public final void onPrepare(int type, String message) {
        super.onPrepare(type, message);
        progressView.setVisibility(View.VISIBLE);
        // bringToFront keeps the progress view above its sibling views in the dialog.
        progressView.bringToFront();
    }

    @Override
    public final void onShareSuccess(ShareInfo info, Object data) {
        super.onShareSuccess(info, data);
        ToastUtils.showShort("分享成功");
    }

    @Override
    public final void onShareCancel(ShareInfo info) {
        super.onShareCancel(info);
        ToastUtils.showShort("分享取消");
    }

    @Override
    public final void onAppNotInstalled() {
        super.onAppNotInstalled();
        progressView.setVisibility(View.GONE);
        // Name of the target app for the share type
        String appName;
        // Types 0 and 1 map to one app name, 2 and 3 to another, and 4 and 6 each to their own.
        // Type 5 and any other value fall back to a generic word. The toast then reads as that
        // name followed by a not-installed-or-too-old note.
        if (shareType == 0 || shareType == 1) {
            appName = "微信";
        } else if (shareType == 2 || shareType == 3) {
            appName = "QQ";
        } else if (shareType == 4) {
            appName = "微博";
        } else if (shareType == 6) {
            appName = "小红书";
        } else {
            appName = "应用";
        }
        ToastUtils.showShort(appName.concat("未安装或版本太低"));
    }

    public ShareListener(ShareFragment fragment, ShareCallbackHolder callbackHolder, View progressView, int shareType) {
        super(callbackHolder);
        this.fragment = fragment;
        this.progressView = progressView;
        this.shareType = shareType;
    }

    @Override
    public final void onShareFailed(ShareInfo info, Throwable throwable) {
        super.onShareFailed(info, throwable);
        ToastUtils.showShort("分享失败");
    }

    @Override
    public final void onShareComplete(ShareInfo info) {
        super.onShareComplete(info);
        progressView.post(new ActionRunnable(1, this, progressView));
    }
}
