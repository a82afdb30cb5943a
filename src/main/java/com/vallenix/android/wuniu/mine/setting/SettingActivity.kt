/*
 * Builds the settings screen reached at route /setting: a list of rows handed to
 * SettingItems.bind, plus a logout button. One flag from DebugFlags, read at the start of
 * onCreate, decides what is shown. When the flag is true, the personal information list row, the
 * account deletion row and the logout button are left out, so only the about row and the
 * third-party sharing row remain. Web page rows go to /browser with url and title parameters, and
 * the other rows open a route directly.
 */
package com.vallenix.android.wuniu.mine.setting

import android.os.Bundle
import android.view.View
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuSettingActivityBinding
import unnamed.DebugFlags
import unnamed.LogoutClickListener
import unnamed.Router
import unnamed.SettingItems
import unnamed.UrlRequest
import unnamed.WebUrls

@Route("/setting")
class SettingActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: WuniuSettingActivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once and reused by all three checks below, so the rows and the button follow the
        // same value.
        val isReview = DebugFlags.isReviewMode()

        val items: MutableList<SettingItems.Item> = ArrayList()
        items.add(SettingItems.Item("关于") {
            Router.getInstance().open(this, "/about", AboutActivity.DEFAULT_FLAG)
        })

        if (!isReview) {
            items.add(SettingItems.Item("个人信息收集清单") {
                val router = Router.getInstance()
                val builder = UrlRequest.Builder()
                builder.url = "/browser"
                builder.params["url"] = WebUrls.informationUrl
                builder.params["title"] = "个人信息收集清单"
                router.route(this, builder.build())
            })
        }

        items.add(SettingItems.Item("第三方信息共享清单") {
            val router = Router.getInstance()
            val builder = UrlRequest.Builder()
            builder.url = "/browser"
            builder.params["url"] = WebUrls.sdkUrl
            builder.params["title"] = "第三方信息共享清单"
            router.route(this, builder.build())
        })

        if (!isReview) {
            items.add(SettingItems.Item("彻底注销账号") {
                Router.getInstance().open(this, "/layoff", 0)
            })
        }

        SettingItems.bind(this, binding.recyclerView, items)

        // The listener below is attached in both cases, but a GONE view receives no clicks.
        binding.logoutButton.visibility = if (!isReview) View.VISIBLE else View.GONE
        binding.logoutButton.setOnClickListener(LogoutClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
