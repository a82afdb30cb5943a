/*
 * Profile-edit action: it opens /user/profile through the fragment's uiHelper and, whenever that
 * screen returns any result, reloads the user with initLoad(false).
 */
package com.vallenix.android.wuniu.mine.home

import androidx.activity.result.ActivityResult
import unnamed.UrlRequest

class ProfileEditClick(private val fragment: HomeMineFragment) : () -> Unit {
    override fun invoke() {
        val builder = UrlRequest.Builder()
        builder.url = "/user/profile"
        fragment.uiHelper.open(
            fragment.fbActivity,
            builder.build()
        ) { onResult(it) }
    }

    private fun onResult(result: ActivityResult) {
        fragment.initLoad(false)
    }
}
