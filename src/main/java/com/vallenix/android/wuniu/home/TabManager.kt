/*
 * Drives the home screen's bottom tabs, with one fragment and one tab item view per tab. The init
 * block first finds each fragment by its tag or creates it, adding new ones hidden into
 * fragment_container. It then gives every tab item its unselected images and a click listener that
 * carries the tab's index. Finally it calls selectTab with force, which highlights the chosen tab
 * and shows its fragment. tabInfos, fragments and tabItems are matched by list position, and
 * selectedIndex is the one piece of state they share.
 */
package com.vallenix.android.wuniu.home

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vallenix.android.base.activity.BaseFragment
import com.vallenix.android.wuniu.home.base.HomeBaseFragment
import com.vallenix.android.wuniu.home.databinding.WuniuHomeActivityBinding
import com.vallenix.android.wuniu.home.databinding.WuniuHomeTabItemBinding
import com.vallenix.android.wuniu.mine.home.HomeMineFragment
import unnamed.HomeItemClickListener

class TabManager(
    val binding: WuniuHomeActivityBinding,
    val fragmentManager: FragmentManager,
    val param: Param,
) {
    /**
     * The list order fixes the indexes: base is 0 and mine is 1. It must match the order of the
     * fragments and of the tab items added below.
     */
    val tabInfos = listOf(
        TabInfo(
            tag = "base",
            selectedIcon = R.drawable.wuniu_home_tab_base_icon_selected,
            unselectedIcon = R.drawable.wuniu_home_tab_base_icon_unselected,
            selectedText = R.drawable.wuniu_home_tab_base_text_selected,
            unselectedText = R.drawable.wuniu_home_tab_base_text_unselected,
            fragmentCreator = { HomeBaseFragment() }
        ),
        TabInfo(
            tag = "mine",
            selectedIcon = R.drawable.wuniu_home_tab_mine_icon_selected,
            unselectedIcon = R.drawable.wuniu_home_tab_mine_icon_unselected,
            selectedText = R.drawable.wuniu_home_tab_mine_text_selected,
            unselectedText = R.drawable.wuniu_home_tab_mine_text_unselected,
            fragmentCreator = { HomeMineFragment() }
        )
    )

    /**
     * Holds one fragment per tab, in the same order as tabInfos.
     */
    val fragments = ArrayList<Fragment>()
    val tabItems = ArrayList<WuniuHomeTabItemBinding>()

    /**
     * Starts at the restored index and changes only inside selectTab.
     */
    var selectedIndex = param.tabIndex
        private set

    init {
        // Reuse fragments restored by the fragment manager, otherwise add them hidden
        tabInfos.forEach { tabInfo ->
            fragments.add(
                fragmentManager.findFragmentByTag(tabInfo.tag) ?: let {
                    // The creators shown here ignore the Param they are given.
                    tabInfo.fragmentCreator(param).also { fragment ->
                        fragmentManager.beginTransaction().apply {
                            add(R.id.fragment_container, fragment, tabInfo.tag)
                            // New fragments start hidden, so only selectTab's show makes one
                            // visible.
                            hide(fragment)
                            commit()
                        }
                    }
                }
            )
        }

        tabItems.add(binding.tabHome)
        tabItems.add(binding.tabMine)

        // tabInfos is indexed by each item's position, so there must never be more tab items than
        // tabInfos entries.
        tabItems.forEachIndexed { index, tabItem ->
            val tabInfo = tabInfos[index]
            tabItem.icon.setImageResource(tabInfo.unselectedIcon)
            tabItem.text.setImageResource(tabInfo.unselectedText)
            tabItem.root.setOnClickListener(HomeItemClickListener(this, index))
        }

        // Force is needed here, because selectedIndex already equals the requested index and would
        // otherwise return early.
        selectTab(selectedIndex, true)
    }

    fun selectTab(selectIndex: Int, force: Boolean) {
        val oldIndex = selectedIndex
        // For example, selectTab(1, false) while tab 1 is selected does nothing; force skips this
        // check.
        if (oldIndex == selectIndex && !force) return

        selectedIndex = selectIndex
        tabItems.forEachIndexed { index, tabItem ->
            val tabInfo = tabInfos[index]
            val isSelected = index == selectedIndex
            tabItem.icon.setImageResource(
                if (isSelected) tabInfo.selectedIcon else tabInfo.unselectedIcon
            )
            tabItem.text.setImageResource(
                if (isSelected) tabInfo.selectedText else tabInfo.unselectedText
            )
        }
        fragmentManager.beginTransaction().apply {
            // With force, the old fragment is not hidden, so only freshly added fragments are sure
            // to be hidden.
            if (!force) {
                (fragments.getOrNull(oldIndex) as BaseFragment?)?.let {
                    hide(it)
                }
            }
            (fragments.getOrNull(selectedIndex) as BaseFragment?)?.let {
                show(it)
            }
            commit()
        }
    }

    data class Param(val tabIndex: Int)

    data class TabInfo(
        val tag: String,
        @DrawableRes val selectedIcon: Int,
        @DrawableRes val unselectedIcon: Int,
        @DrawableRes val selectedText: Int,
        @DrawableRes val unselectedText: Int,
        val fragmentCreator: (param: Param) -> BaseFragment
    )
}
