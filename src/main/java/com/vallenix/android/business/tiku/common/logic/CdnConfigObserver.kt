/*
 * Takes a successful response, casts it to CdnConfig and stores it in CdnConfigHolder; when the
 * tiku list is present it also makes sure a TikuConfigHelper instance exists, creating it under a
 * class lock.
 */
package com.vallenix.android.business.tiku.common.logic

import com.vallenix.android.retrofit.observer.BaseRspObserver
import unnamed.CdnConfigHolder
import unnamed.TikuConfigHelper

class CdnConfigObserver : BaseRspObserver<Any>() {
    override fun onData(data: Any) {
        // A response that is not a CdnConfig throws ClassCastException here, before anything is
        // stored.
        data as CdnConfig
        CdnConfigHolder.cdnConfig = data
        if (data.tiku != null) {
            if (TikuConfigHelper.instance == null) {
                synchronized(TikuConfigHelper::class.java) {
                    // The second null check inside the lock stops two threads that both passed the
                    // outer check from each creating a helper.
                    if (TikuConfigHelper.instance == null) {
                        TikuConfigHelper.instance = TikuConfigHelper()
                    }
                }
            }
            val helper = TikuConfigHelper.instance
            val tikuCdn = data.tiku[0]
        }
    }

    override fun handleError(code: Int, e: Throwable?) {
        super.handleError(code, e)
    }
}
