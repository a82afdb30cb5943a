/*
 * Handles a click on the home base fragment by opening the "/ocr/search/ti" page with image
 * picking enabled. The result goes to a handler built with the fragment, and the click is then
 * reported to Sensors analytics.
 */
package com.vallenix.android.wuniu.home.base

import android.view.View
import com.vallenix.android.common.activity.FbActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ImageSearchResultHandler
import unnamed.UrlRequest

class HomeBaseClickListener(val fragment: HomeBaseFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast throws if the fragment is detached or its host is not an FbActivity.
        val fbActivity = fragment.activity as FbActivity
        fbActivity.pageHelper.open(fbActivity, UrlRequest.Builder().apply {
            url = "/ocr/search/ti"
            extras["enablePickImage"] = true
        }.build(), ImageSearchResultHandler(fbActivity, LoadDataAction(fragment)))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
