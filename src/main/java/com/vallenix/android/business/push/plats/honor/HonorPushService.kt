/*
 * Receives new push tokens from the Honor SDK: a non-blank token is logged and registered through
 * PushRouter with the id 8, while a null or blank one is logged as an error and a TokenFetchThread
 * is started on the app context.
 */
package com.vallenix.android.business.push.plats.honor

import com.blankj.utilcode.util.Utils
import com.hihonor.push.sdk.HonorMessageService
import unnamed.PushLog
import unnamed.PushManager
import unnamed.PushRouter
import unnamed.TokenFetchThread

/**
 * 荣耀service
 */
class HonorPushService : HonorMessageService() {

    override fun onNewToken(s: String?) {
        super.onNewToken(s)
        if (s.isNullOrBlank()) {
            PushLog.logError(8, "Empty token", -1L)
            PushManager.getInstance()
            TokenFetchThread(Utils.getApp()).start()
        } else {
            PushLog.logInfo(8, s)
            PushRouter.getInstance().registerToken(getApplication(), 8, s)
        }
    }

}
