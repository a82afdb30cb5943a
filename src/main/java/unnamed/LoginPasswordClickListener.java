package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.login.activity.LoginPasswordActivity;

/**
 * The login button of the password login screen; onLoginClick checks the input and tracks the
 * click.
 */
public final class LoginPasswordClickListener implements View.OnClickListener {
    public final LoginPasswordActivity activity;
    public final int kind;

    public LoginPasswordClickListener(LoginPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LoginPasswordActivity.Companion.onLoginClick(activity, view);
    }
}
