/*
 * Builds the personal ("mine") home tab: it picks a view to receive window insets, hooks up the
 * settings button and the pull-down refresh container, and fills a menu list whose rows open
 * router paths. renderUser shows the nickname and avatar from cached preferences and the in-memory
 * user. initLoad runs a coroutine that refreshes the user and re-renders only on non-initial
 * loads. Whatever the outcome, it then stops the refresh and animates the header back out of view.
 * ProfileEditClick calls initLoad(false) after the profile screen returns.
 */
package com.vallenix.android.wuniu.mine.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.vallenix.android.base.activity.BaseFragment
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout
import com.vallenix.android.paging2.pulldownrefresh.ResetAnimatorListener
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.common.user.User
import com.vallenix.android.wuniu.common.user.UserLogic
import com.vallenix.android.wuniu.mine.R
import com.vallenix.android.wuniu.mine.databinding.WuniuHomeMineFragmentBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuHomeMineMenuItemBinding
import kotlinx.coroutines.launch
import unnamed.BindingListAdapter
import unnamed.DisplayUtils
import unnamed.InsetsApplyListener
import unnamed.InsetsHierarchyListener
import unnamed.ListDividerDecoration
import unnamed.PrefsCache
import unnamed.Router
import unnamed.UrlRequest
import unnamed.UserManager
import unnamed.WebUrls
import unnamed.load
import java.lang.reflect.Field
import java.util.ArrayList
import unnamed.CoroutineConfig

class HomeMineFragment : BaseFragment() {

    @ViewBinding
    private lateinit var binding: WuniuHomeMineFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pullRefreshLayout: PullDownRefreshLayout = binding.pullRefreshContainer

        // Insets go to the inner RecyclerView when the container is a ViewPager2.
        val layoutGroup: ViewGroup = pullRefreshLayout
        // A ViewPager2 hands insets to its first child when that child is a RecyclerView;
        // otherwise the field "j" is read reflectively. A missing field, an access failure or a
        // value that is not a ViewGroup (including null) falls back to the refresh layout.
        val insetTarget: ViewGroup = if (layoutGroup is ViewPager2) {
            if (layoutGroup.childCount > 0 && layoutGroup.getChildAt(0) is RecyclerView) {
                layoutGroup.getChildAt(0) as ViewGroup
            } else {
                try {
                    val field: Field = ViewPager2::class.java.getField("j")
                    field.isAccessible = true
                    val inner = field.get(layoutGroup)
                    if (inner is ViewGroup) inner else pullRefreshLayout
                } catch (e: NoSuchFieldException) {
                    pullRefreshLayout
                } catch (e: IllegalAccessException) {
                    pullRefreshLayout
                }
            }
        } else {
            pullRefreshLayout
        }
        ViewCompat.setOnApplyWindowInsetsListener(insetTarget, InsetsApplyListener())
        insetTarget.setOnHierarchyChangeListener(InsetsHierarchyListener())

        binding.setting.setOnClickListener(SettingClickListener(this))
        val pendingViewListener = PendingViewListener(this)
        // pendingViews starts out null, so it is created before the add; this keeps the !! below
        // from throwing.
        if (pullRefreshLayout.pendingViews == null) {
            pullRefreshLayout.pendingViews = ArrayList()
        }
        pullRefreshLayout.pendingViews!!.add(pendingViewListener)

        // Every entry except the last wraps navigation in UserLogic.requireLogin, so its route
        // opens only once login is satisfied. The last entry opens the browser route for any user.
        val menuItems = listOf<MenuItem2>(
            MenuItem2(R.drawable.wuniu_home_mine_menu_task_center, "任务中心") {
                UserLogic.requireLogin(fbActivity) {
                    Router.getInstance().open(fbActivity, "/points/home", 0)
                }
            },
            MenuItem2(R.drawable.wuniu_home_mine_menu_points_mall, "金币商城") {
                UserLogic.requireLogin(fbActivity) {
                    Router.getInstance().open(fbActivity, "/points/mall", 0)
                }
            },
            MenuItem2(R.drawable.wuniu_home_mine_menu_wrong_question, "我的错题") {
                UserLogic.requireLogin(fbActivity) {
                    Router.getInstance().open(fbActivity, "/question/favorite/list", 0)
                }
            },
            MenuItem2(R.drawable.wuniu_home_mine_menu_search_history, "搜题记录") {
                UserLogic.requireLogin(fbActivity) {
                    Router.getInstance().open(fbActivity, "/question/search/history", 0)
                }
            },
            MenuItem2(R.drawable.wuniu_home_mine_menu_kefu, "客服中心") {
                UserLogic.requireLogin(fbActivity) {
                    Router.getInstance().open(fbActivity, "/kefu/chat", 0)
                }
            },
            MenuItem2(R.drawable.wuniu_home_mine_menu_qualifications, "资质证照") {
                // The browser route takes its page title and target URL from the request extras
                // rather than from the path.
                val builder = UrlRequest.Builder()
                builder.url = "/browser"
                builder.extras["title"] = "资质证照"
                builder.extras["url"] = WebUrls.qualificationsUrl
                Router.getInstance().open(
                    fbActivity,
                    builder.build()
                )
            },
        )
        val layoutManager = LinearLayoutManager(context)
        binding.menuRecyclerView.let {
            it.layoutManager = layoutManager
            it.addItemDecoration(
                ListDividerDecoration(
                    Color.parseColor("#F5F7F9"),
                    DisplayUtils.dpToPx(0.5f).toFloat()
                )
            )
            it.adapter = MenuAdapter().also { adapter ->
                adapter.setItems(menuItems)
            }
        }

        // Cached user data is drawn at once. initLoad(true) skips the network refresh and only
        // settles the header.
        renderUser()
        initLoad(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Pass init=false to fetch the user again before re-rendering; init=true only resets the
     * refresh header.
     */
    fun initLoad(init: Boolean) {
        lifecycleScope.launch(CoroutineConfig.handler) {
            if (!init) {
                UserLogic.refreshUser(this)
                renderUser()
            }
        }.invokeOnCompletion {
            val refreshLayout = binding.pullRefreshContainer
            refreshLayout.refreshing = false
            val targetOffset = -refreshLayout.headerHeight
            val animatorSet = refreshLayout.createSettleAnimator(targetOffset)
            animatorSet.addListener(ResetAnimatorListener(refreshLayout, targetOffset))
            animatorSet.start()
        }
    }

    /**
     * The nickname comes from the preference store, falling back to the manager's user nickname,
     * then to an empty string.
     */
    fun renderUser() {
        binding.let { binding ->
            binding.nickName.text = PrefsCache.get(
                "business.common.pref",
                "common_user_name",
                UserManager.getInstance().user?.nickname ?: ""
            )

            binding.avatar.let { imageview ->
                UserLogic.currentUser ?: runCatching {
                    PrefsCache.getParsed("business.common.pref", "login.user", User::class.java)
                        .also { UserLogic.currentUser = it }
                }

                UserLogic.currentUser?.let {
                    // A blank avatar URL shows the default drawable instead of attempting a load.
                    if (!it.avatar.isBlank()) {
                        imageview.load(it.avatar)
                    }else{
                        imageview.setImageResource(R.drawable.wuniu_avatar_default)
                    }
                }
            }

            // The avatar, nickname and edit views share one listener type. They are reassigned on
            // every render, replacing earlier listeners.
            listOf<View>(binding.avatar, binding.nickName, binding.edit).forEach {
                it.setOnClickListener(HomeMineClickListener(this))
            }
        }
    }

    /**
     * One menu row: its icon, its label and the action run when it is tapped.
     */
    class MenuItem2(
        @DrawableRes val iconRes: Int,
        val title: String,
        val onClick: () -> Unit,
    )

    class MenuAdapter : BindingListAdapter<MenuItem2, WuniuHomeMineMenuItemBinding>(WuniuHomeMineMenuItemBinding::class.java) {
        /**
         * Each bind replaces the row's click listener, so a recycled view always triggers the
         * action of the item it currently shows.
         */
        override fun bind(binding: WuniuHomeMineMenuItemBinding, item: MenuItem2) {
            item.let { menuItem ->
                binding.icon.setImageResource(menuItem.iconRes)
                binding.text.setText(menuItem.title)
                binding.root.setOnClickListener(
                    MenuClickListener(menuItem)
                )
            }
        }
    }
}
