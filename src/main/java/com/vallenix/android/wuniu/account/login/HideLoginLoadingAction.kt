/*
 * Callable that hides the login activity's auth-helper loading indicator.
 */
package com.vallenix.android.wuniu.account.login

class HideLoginLoadingAction(private val loginActivity: LoginActivity) : () -> Unit {
    override fun invoke() {
        loginActivity.authHelper.hideLoginLoading()
    }
}
