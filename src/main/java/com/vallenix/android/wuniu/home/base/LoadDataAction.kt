/*
 * A function object that, when invoked, fully reloads the given fragment's points and check-in
 * data.
 */
package com.vallenix.android.wuniu.home.base

internal class LoadDataAction(private val fragment: HomeBaseFragment) : () -> Unit {

    override fun invoke() {
        this.fragment.loadData(true)
    }
}
