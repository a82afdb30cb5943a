/*
 * Sets up the home screen: it makes the status bar immersive, builds a TabManager over the bound
 * layout, and keeps the selected tab across recreation by saving its index into the instance state
 * and reading it back on the next create.
 */
package com.vallenix.android.wuniu.home

import android.os.Bundle
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.annotation.TaskMovedOnBack
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.home.databinding.WuniuHomeActivityBinding
import unnamed.StatusBarUtils

@TaskMovedOnBack
@Route("/home")
class HomeActivity : BaseActivity() {

    @ViewBinding
    private lateinit var binding: WuniuHomeActivityBinding
    var tabManager: TabManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.immerse(window)

        // On a first launch the bundle is null, so the tab index is 0; if the key is missing from
        // a non-null bundle, getInt also returns 0.
        val selectedIndex = savedInstanceState?.getInt(KEY_LOCAL_TAB_INDEX) ?: 0
        val tabParam = TabManager.Param(selectedIndex)
        tabManager = TabManager(binding, supportFragmentManager, tabParam)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When no manager exists, nothing is written, and the next create falls back to index 0.
        tabManager?.let {
            outState.putInt(KEY_LOCAL_TAB_INDEX, it.selectedIndex)
        }
    }

    companion object {
        private const val KEY_LOCAL_TAB_INDEX = "local.select.tab.index"
    }
}
