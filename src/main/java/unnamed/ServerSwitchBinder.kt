/*
 * Builds the server-switch screen: it inflates the binding, labels a button with the current
 * server and its switch target, wires the click listeners, and sets the root layout as content
 * last.
 */
package unnamed

import android.view.View
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.wuniu.databinding.ActivityServerSwitchBinding
import com.vallenix.android.wuniu.server.ServerSwitchActivity
import com.vallenix.android.wuniu.server.ServerSwitchClickListener
import kotlin.jvm.internal.Ref

object ServerSwitchBinder {
fun bind(activity: ServerSwitchActivity, currentType: FbAppConfig.ServerType) {
    StatusBarUtils.immerse(activity.window)
    val binding = ActivityServerSwitchBinding.inflate(activity.layoutInflater)
    // Only ONLINE maps to DEV; any other current type, DEV included, switches to ONLINE.
    val switchType =
        if (currentType == FbAppConfig.ServerType.ONLINE) FbAppConfig.ServerType.DEV else FbAppConfig.ServerType.ONLINE
    // Starts false and is shared with the switch listener below.
    val shouldRestartApp = Ref.BooleanRef()
    val clickListener = ActivityClickListener(activity, 1)
    binding.rootLayout.setOnClickListener(clickListener)
    binding.serverSwitch.text = "${currentType.name}  \u27a1\ufe0f\u27a1\ufe0f  ${switchType.name}"
    binding.serverSwitch.setOnClickListener(
        ServerSwitchClickListener(
            shouldRestartApp,
            switchType,
            binding,
            activity
        )
    )
    // Super login stays hidden
    binding.loginSuper.visibility = View.GONE
    binding.loginSuper.setOnClickListener(
        LoginSuperClickListener(
            activity
        )
    )
    // The content view is set only after every listener is attached to the binding.
    activity.setContentView(binding.rootLayout)
}
}
