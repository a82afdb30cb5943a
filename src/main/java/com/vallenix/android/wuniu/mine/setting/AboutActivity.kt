package com.vallenix.android.wuniu.mine.setting

import android.os.Bundle
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuAboutActivityBinding
import unnamed.CommonUtils
import unnamed.LogoClickListener
import unnamed.Router
import unnamed.SettingItems
import unnamed.UrlRequest
import unnamed.WebUrls

@Route("/about")
class AboutActivity : BaseActivity() {

    @ViewBinding
    private lateinit var binding: WuniuAboutActivityBinding

    /**
     * This class never assigns binding, so it must already be set when these lines run; otherwise
     * the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.version.text = "V 1.0.0"
        binding.copyRight.text = CommonUtils.getCopyright()

        val items: MutableList<SettingItems.Item> = ArrayList()
        items.add(SettingItems.Item("用户协议") {
            val router = Router.getInstance()
            val builder = UrlRequest.Builder()
            builder.url = "/browser"
            builder.params["url"] = WebUrls.userAgreementUrl
            builder.params["title"] = "用户协议"
            router.route(this, builder.build())
        })

        items.add(SettingItems.Item("隐私政策") {
            val router = Router.getInstance()
            val builder = UrlRequest.Builder()
            builder.url = "/browser"
            builder.params["url"] = WebUrls.privacyUrl
            builder.params["title"] = "隐私政策"
            router.route(this, builder.build())
        })
        SettingItems.bind(this, binding.recyclerView, items)
        binding.logo.setOnClickListener(LogoClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
