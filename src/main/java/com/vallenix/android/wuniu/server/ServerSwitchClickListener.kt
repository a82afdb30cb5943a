/*
 * Switches the app to another server type when clicked. The shared changing flag makes clicks
 * ignored once a switch has started, and this listener never clears it. The coroutine saves the
 * new type, logs the user out, and steps the button label through three frames 500 ms apart. It
 * then starts the welcome page with CLEAR_TOP and kills its own process.
 */
package com.vallenix.android.wuniu.server

import android.content.Intent
import android.os.Process
import android.view.View
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.wuniu.common.user.UserLogic
import com.vallenix.android.wuniu.databinding.ActivityServerSwitchBinding
import com.vallenix.android.wuniu.welcome.WelcomeActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import unnamed.CoroutineLauncher
import unnamed.ScopeHolder
import unnamed.ServerTypeStore

class ServerSwitchClickListener(
    val changing: Ref.BooleanRef,
    val nextType: FbAppConfig.ServerType,
    val binding: ActivityServerSwitchBinding,
    val activity: ServerSwitchActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //切换进行中时忽略点击
        if (!changing.element) {
            changing.element = true
            CoroutineLauncher.launch(ScopeHolder.scope) {
                ServerTypeStore.save(nextType)
                UserLogic.logout()
                binding.serverSwitch.text = nextType.name
                // Each delay holds a label frame for 500 ms, so the welcome page starts about 1.5
                // s after the click.
                delay(500)
                binding.serverSwitch.text = "➡️  ${nextType.name}  ⬅️"
                delay(500)
                binding.serverSwitch.text = "➡️➡️  ${nextType.name}  ⬅️⬅️"
                delay(500)
                activity.startActivity(Intent(activity, WelcomeActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                Process.killProcess(Process.myPid())
            }
        }
        // Click tracking runs on every click, including ones ignored during a switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
