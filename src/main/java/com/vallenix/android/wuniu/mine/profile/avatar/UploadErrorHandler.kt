/*
 * Hides ClipAvatarActivity's loading dialog when the upload job ends, whatever the cause.
 */
package com.vallenix.android.wuniu.mine.profile.avatar

internal class UploadErrorHandler(activity: ClipAvatarActivity) : (Throwable?) -> Unit {
    private val activity = activity

    override fun invoke(cause: Throwable?) {
        activity.dialogManager.dismissLoading()
    }
}
