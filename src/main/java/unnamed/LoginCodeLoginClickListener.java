package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.login.activity.LoginCodeActivity;

/**
 * The login button of the code login screen; onLoginClick checks the input and tracks the click.
 */
public final class LoginCodeLoginClickListener implements View.OnClickListener {
    public final LoginCodeActivity activity;
    public final int kind;

    public LoginCodeLoginClickListener(LoginCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LoginCodeActivity.Companion.onLoginClick(activity, view);
    }
}
