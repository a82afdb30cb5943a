/*
 * Handles the entry intent for server switching and deep links. When the shell launched it with a
 * data URI, it only reopens the welcome page and finishes. Otherwise it broadcasts
 * "page.entry.enter" and inspects the URI. A "/server/type" URI saves and binds the server type
 * named in its query. Any other URI goes to Router first, then falls back to launching an activity
 * by class name, and the activity finishes in both cases. With no data it binds the currently
 * configured server type.
 */
package com.vallenix.android.wuniu.server

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.wuniu.welcome.WelcomeActivity
import unnamed.Router
import unnamed.ServerSwitchBinder
import unnamed.ServerTypeStore

class ServerSwitchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var finishNow = false
        // Activity.referrer needs API 22 (LOLLIPOP_MR1), and this check applies only when the
        // intent carries a data string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !intent.dataString.isNullOrEmpty()) {
            //由 adb shell 拉起时直接回到欢迎页
            if (referrer?.authority == "com.android.shell") {
                startActivity(Intent(this, WelcomeActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                finish()
                finishNow = true
            }
        }

        // Returns early after finish() so the rest of onCreate does not broadcast or bind
        // anything.
        if (finishNow) return

        BaseRuntime.getRuntime()
        BaseRuntime.sendAppBroadcast("page.entry.enter")
        if (intent != null && intent.data != null) {
            if (intent.dataString?.contains("/server/type") == true) {
                val data = intent.dataString!!
                if (data.contains("/server/type")) {
                    try {
                        // For example, "?type=test" becomes "TEST" and then ServerType.TEST. A
                        // missing parameter (the !! throws) or an unknown name (valueOf throws) is
                        // caught, so nothing is saved or bound.
                        val typeName = Uri.parse(data).getQueryParameter("type")!!.uppercase()
                        val serverType = FbAppConfig.ServerType.valueOf(typeName)
                        ServerTypeStore.save(serverType)
                        ServerSwitchBinder.bind(this, serverType)
                    } catch (e: Exception) {
                        //无效的服务器类型，忽略
                    }
                }
            } else {
                var routed = true
                if (!Router.getInstance().route(this, intent.dataString, 0)) {
                    //路由未处理时，按路径中的类名启动页面
                    try {
                        val path = intent.data?.path
                        if (path != null) {
                            // replaceFirst strips only the leading slash, so
                            // "/com.example.FooActivity" becomes "com.example.FooActivity", which
                            // is then used as a fully qualified class name.
                            val className = path.replaceFirst("/".toRegex(), "")
                            startActivity(Intent(this, Class.forName(className)))
                        } else {
                            routed = false
                        }
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                        routed = false
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        routed = false
                    }
                }
                if (!routed) {
                    ToastUtils.showShort("Illegal router")
                }
                // Finishes whether or not routing succeeded, so this page never stays open for
                // routed URIs.
                finish()
            }
        } else {
            // With no URI, the page shows the server type already in FbAppConfig.config.
            ServerSwitchBinder.bind(this, FbAppConfig.config.serverType)
        }
    }
}
