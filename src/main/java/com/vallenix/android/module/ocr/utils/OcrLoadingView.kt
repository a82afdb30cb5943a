package com.vallenix.android.module.ocr.utils

import com.vallenix.android.base.activity.BaseActivity

/** The page's loading indicator while the focus box is worked out: its dialog manager's. */
class OcrLoadingView(private val activity: BaseActivity) {
    fun show() = activity.dialogManager.showLoading(activity, null)

    fun hide() = activity.dialogManager.dismissLoading()
}

val BaseActivity.loadingView: OcrLoadingView
    get() = OcrLoadingView(this)
