/*
 * Fetches the user info in a child coroutine of the receiver scope, waits for it, and saves the
 * converted user. If the request fails, awaitAll throws before anything is saved.
 */
package com.vallenix.android.wuniu.entry

import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.wuniu.common.user.UserApi
import com.vallenix.android.wuniu.common.user.UserLogic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.toHomeWithFinishAll() {
    val userInfoDeferred = async { UserApi.INSTANCE.getUserInfo().await() }
    listOf(userInfoDeferred).awaitAll()
    userInfoDeferred.await().let {
        UserLogic.saveUser(it.toUser())
    }
}
