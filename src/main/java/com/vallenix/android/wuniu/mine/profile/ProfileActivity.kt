/*
 * Shows the signed-in user's profile rows and lets the user start an avatar or nickname change.
 * onCreate fills the account and address rows from local prefs. initLoad then fetches UserInfo and
 * hands it to bindUserInfo, which fills the avatar and nickname and installs their click handlers.
 * A pending change in UserInfo takes priority over the approved value and blocks a new avatar
 * edit. Tapping the avatar builds a bottom popup menu by hand, and startAvatarClip opens the clip
 * page for a chosen image.
 */
package com.vallenix.android.wuniu.mine.profile

import unnamed.CoroutineConfig
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.common.user.UserApi
import com.vallenix.android.wuniu.common.user.UserInfo
import com.vallenix.android.wuniu.mine.R
import com.vallenix.android.wuniu.mine.databinding.WuniuProfileActivityBinding
import kotlinx.coroutines.launch
import unnamed.AddressItemClickListener
import unnamed.AvatarClipCallback
import unnamed.AvatarMenuCancelListener
import unnamed.AvatarMenuClickListener
import unnamed.AvatarMenuDismissListener
import unnamed.AvatarPickerListener
import unnamed.BottomSheetMenu
import unnamed.CollectionUtils
import unnamed.DisplayUtils
import unnamed.NickNameChangingClickListener
import unnamed.PageHelper
import unnamed.PopupDismissClickListener
import unnamed.PrefsCache
import unnamed.Router
import unnamed.ToastUtils2
import unnamed.UrlRequest
import unnamed.UserManager
import unnamed.ViewUtils
import unnamed.load

@Route(value = ["/user/profile"])
class ProfileActivity : BaseActivity() {

    /**
     * Private, yet bindUserInfo in the companion reads it through the activity it is given, which
     * Kotlin allows for a companion of the same class.
     */
    @Suppress("unused")
    @ViewBinding
    private lateinit var binding: WuniuProfileActivityBinding

    @JvmField
    var avatarUrl: String? = null

    /** Starts the album pick and the camera for a result (AvatarMenuClickListener). */
    @JvmField
    val imagePickerLauncher = PageHelper(this)

    /**
     * Opens the page routed at /user/edit/avatar/clip (ClipAvatarActivity) and passes the image
     * under imageUri, the name of that page's request-param field. AvatarClipCallback is handed
     * the page's result; on success that page finishes with RESULT_OK and a scaled bitmap under
     * clip.avatar.
     */
    fun startAvatarClip(imageUri: String?) {
        val builder = UrlRequest.Builder()
        builder.url = "/user/edit/avatar/clip"
        builder.params.put("imageUri", imageUri)
        Router.open(this, builder.build(), AvatarClipCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserManager.getInstance()
        // Reads common_user_account first. If that key is absent, the value under user.account is
        // the fallback, and an empty string is used if both are missing. The cast assumes the
        // stored value is a String.
        val account = PrefsCache.get(
            "business.common.pref",
            "common_user_account",
            PrefsCache.get("business.common.pref", "user.account", "")
        ) as String
        binding.accountItem.apply {
            text.text = "账号"
            info.text = account
            // The row and its divider use the same blank test, so a blank account hides both and
            // leaves no stray divider.
            root.visibility = if (account.isNotBlank()) View.VISIBLE else View.GONE
        }
        binding.accountDivider.visibility = if (account.isNotBlank()) View.VISIBLE else View.GONE
        binding.addressItem.apply {
            text.text = "我的地址"
            arrow.visibility = View.VISIBLE
            // The address row is always shown; its listener gets this activity and the code 1.
            root.setOnClickListener(AddressItemClickListener(this@ProfileActivity, 1))
        }

        initLoad()
    }

    /**
     * Runs in lifecycleScope, so the request is dropped if the activity is destroyed first. There
     * is no try/catch, so a failed await ends the coroutine before bindUserInfo runs, and the rows
     * stay unbound.
     */
    fun initLoad() {
        lifecycleScope.launch(CoroutineConfig.handler) {
            val userInfo = UserApi.INSTANCE.getUserInfo().await()
            bindUserInfo(this@ProfileActivity, userInfo)
        }
    }

    companion object {

        const val DEFAULT_CODE = 0

        const val INIT_FLAG = 0

        /**
         * Static, so it takes the activity explicitly and touches only views through
         * activity.binding. Each call replaces both click listeners, which capture the review
         * flags of this userInfo.
         */
        @JvmStatic
        fun bindUserInfo(activity: ProfileActivity, userInfo: UserInfo) {
            // A non-blank changingAvatar means a change is under review: it is shown instead of
            // avatar, and taps only toast. Example: changingAvatar "" with avatar "a.jpg" shows
            // a.jpg and hides the badge; changingAvatar "b.jpg" shows b.jpg and the badge.
            val isChangingAvatar: Boolean = !userInfo.changingAvatar.isBlank()

            var showAvatar = userInfo.changingAvatar
            if (showAvatar.isBlank()) {
                showAvatar = userInfo.avatar
            }

            // The nickname follows the same rule: a non-blank changingNickName wins over nickname
            // and marks it as under review.
            val isChangingNickName: Boolean = !userInfo.changingNickName.isBlank()

            var showNickName = userInfo.changingNickName
            if (showNickName.isBlank()) {
                showNickName = userInfo.nickname
            }

            activity.binding.avatarChanging.visibility = if (isChangingAvatar) View.VISIBLE else View.GONE

            activity.binding.avatarItem.setOnClickListener {
                if (isChangingAvatar) {
                    ToastUtils2.show("头像正在审核中～")
                } else {
                    val anchor: FrameLayout = activity.binding.avatarItem
                    val avatarMenu = BottomSheetMenu()
                    val takePhotoItem = BottomSheetMenu.createItemView("拍照")
                    val items = avatarMenu.items
                    // Items get their itemId from list order in the loop below, so the photo entry
                    // is 0 and the album entry is 1.
                    items.add(takePhotoItem)
                    items.add(BottomSheetMenu.createItemView("从相册选择"))
                    val cancelItem = BottomSheetMenu.createItemView(Utils.getApp().getString(R.string.cancel))
                    // The !! assumes each item view holds a TextView with id text.
                    cancelItem.view.findViewById<TextView>(R.id.text)!!.setTextColor(Color.parseColor("#F8563D"))
                    avatarMenu.cancelItem = cancelItem
                    avatarMenu.listener = AvatarPickerListener(activity)
                    if (!CollectionUtils.isEmpty(items)) {
                        // Full-screen popup with the menu card anchored at the bottom
                        val rootLayout = FrameLayout(anchor.context)
                        // The ScrollView wraps its content and sits at the bottom, so a short menu
                        // hugs the screen bottom and a tall one scrolls.
                        val scrollView = ScrollView(anchor.context)
                        rootLayout.addView(
                            scrollView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        (scrollView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM
                        val contentLayout = LinearLayout(anchor.context)
                        contentLayout.orientation = LinearLayout.VERTICAL
                        contentLayout.setPadding(
                            DisplayUtils.dpToPx(10f),
                            DisplayUtils.dpToPx(10f),
                            DisplayUtils.dpToPx(10f),
                            DisplayUtils.dpToPx(10f)
                        )
                        scrollView.addView(contentLayout)
                        // Created before the item loop because each item and the cancel listener
                        // need the popup in order to dismiss it. Passing true makes it focusable,
                        // so the back key closes it.
                        val popupWindow = PopupWindow(
                            rootLayout,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            true
                        )
                        val itemsLayout = LinearLayout(anchor.context)
                        itemsLayout.orientation = LinearLayout.VERTICAL
                        itemsLayout.dividerDrawable =
                            Utils.getApp().resources.getDrawable(R.drawable.shape_list_divider)
                        itemsLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        val background = GradientDrawable()
                        // cornerRadii takes four x/y pairs clockwise from top-left. With a cancel
                        // item, the list card rounds its top corners by 16dp and the cancel view
                        // its bottom ones, so both read as one card split by the gap strip.
                        // Without one, all corners round by 6dp.
                        if (avatarMenu.cancelItem != null) {
                            background.cornerRadii = floatArrayOf(
                                DisplayUtils.dpToPx(16f).toFloat(),
                                DisplayUtils.dpToPx(16f).toFloat(),
                                DisplayUtils.dpToPx(16f).toFloat(),
                                DisplayUtils.dpToPx(16f).toFloat(),
                                0f, 0f, 0f, 0f
                            )
                        } else {
                            background.cornerRadius = DisplayUtils.dpToPx(6f).toFloat()
                        }
                        background.setColor(Color.WHITE)
                        itemsLayout.background = background
                        for (i in 0 until items.size) {
                            val item = items[i] as BottomSheetMenu.Item
                            item.itemId = i
                            itemsLayout.addView(item.view)
                            if (avatarMenu.listener != null) {
                                item.view.setOnClickListener(AvatarMenuClickListener(avatarMenu, popupWindow, item))
                            }
                        }
                        contentLayout.addView(itemsLayout)
                        val cancel = avatarMenu.cancelItem
                        if (cancel != null) {
                            cancel.view.setOnClickListener(AvatarMenuCancelListener(avatarMenu, popupWindow))
                            val cancelBackground = GradientDrawable()
                            cancelBackground.cornerRadii = floatArrayOf(
                                0f, 0f, 0f, 0f,
                                DisplayUtils.dpToPx(16f).toFloat(),
                                DisplayUtils.dpToPx(16f).toFloat(),
                                DisplayUtils.dpToPx(16f).toFloat(),
                                DisplayUtils.dpToPx(16f).toFloat()
                            )
                            cancelBackground.setColor(Color.WHITE)
                            cancel.view.background = cancelBackground
                            // A 10dp-tall strip tinted fb_catskill_white separates the list card
                            // from the cancel view.
                            val gap: View = LinearLayout(anchor.context)
                            gap.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(10f)
                            )
                            gap.setBackgroundColor(anchor.resources.getColor(R.color.fb_catskill_white))
                            contentLayout.addView(gap)
                            contentLayout.addView(cancel.view)
                        }
                        // rootLayout fills the screen, so a tap above the menu card reaches this
                        // listener and dismisses the popup.
                        rootLayout.setOnClickListener(PopupDismissClickListener(popupWindow))
                        popupWindow.animationStyle = R.style.BottomSheet_Popup
                        popupWindow.setOnDismissListener(AvatarMenuDismissListener(avatarMenu, anchor))
                        // Dim the host window while the menu is shown
                        val hostActivity: Activity? = ViewUtils.getActivity(anchor)
                        if (hostActivity != null) {
                            val hostWindow: Window = hostActivity.window
                            val attributes: WindowManager.LayoutParams = hostWindow.attributes
                            // Alpha 0.3 fades the activity window; the popup draws in its own
                            // window, so the menu itself stays opaque.
                            attributes.alpha = 0.3f
                            hostWindow.attributes = attributes
                        }
                        // The anchor only supplies the window token; the popup fills the screen,
                        // and the card's bottom placement comes from the ScrollView gravity.
                        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
                    }
                }
            }

            // Blank here means both changingAvatar and avatar were blank, so the bundled default
            // image is used.
            if (showAvatar.isBlank()) {
                activity.binding.avatar.setImageResource(R.drawable.wuniu_avatar_default)
            } else {
                activity.binding.avatar.load(showAvatar)
            }

            activity.binding.nickNameChanging.visibility = if (isChangingNickName) View.VISIBLE else View.GONE
            // The listener captures the review flag as of this bind; a later bindUserInfo call
            // replaces it.
            activity.binding.nickNameItem.setOnClickListener(
                NickNameChangingClickListener(activity, isChangingNickName)
            )
            activity.binding.nickName.text = showNickName
        }
    }
}
