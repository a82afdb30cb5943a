/*
 * Opens the customer-service web page through KefuChatRouter.openKefuWeb only when invoked with
 * true, and does nothing on false.
 */
package com.vallenix.android.kefu

import com.vallenix.android.common.activity.FbActivity

import unnamed.PageHelper
import unnamed.UrlRequest

private class KefuRouterRoutingCallback(
    private val chatRouter: KefuChatRouter,
    private val activity: FbActivity,
    private val launcher: PageHelper,
    private val page: UrlRequest
) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        if (agreed) {
            KefuChatRouter.openKefuWeb(activity, launcher, page)
        }
    }
}
