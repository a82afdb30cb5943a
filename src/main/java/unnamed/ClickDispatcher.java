package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.wuniu.account.login.LoginUtils;
import com.vallenix.android.wuniu.account.login.activity.LoginSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ClickDispatcher implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int clickType;

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        // clickType 0 requires target to be a SwitchView, and any other value requires a
        // LoginSelectActivity. A mismatch throws ClassCastException.
        switch (this.clickType) {
            case 0:
                SwitchView switchView = (SwitchView) target;
                int defaultState = SwitchView.DEFAULT_STATE;
                switchView.toggle();
                // The click is tracked after the toggle has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                LoginSelectActivity scope = (LoginSelectActivity) target;
                int defaultCode = LoginSelectActivity.DEFAULT_CODE;
                Intrinsics.f(scope, "this$0");
                // Starts the tourist login from the activity before tracking the click.
                LoginUtils.touristLogin(scope);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }




    }

    /**
     * target and clickType must be paired as described in onClick.
     */
    public ClickDispatcher(KeyEvent.Callback target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }
}
