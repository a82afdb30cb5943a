/*
 * Toggles the password field between masked and plain text on each tap of the eye switch, using
 * the switch's selected state as the only record of whether the password shows.
 */
package unnamed;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.vallenix.android.wuniu.account.databinding.WuniuLoginPasswordActivityBinding;
import com.vallenix.android.wuniu.account.login.activity.LoginPasswordActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The eye of the password field: each tap shows or hides the password (the switch is selected
 * while it shows), keeping the cursor at the end.
 */
public final class PasswordVisibleClickListener implements View.OnClickListener {
    public final LoginPasswordActivity activity;
    public final WuniuLoginPasswordActivityBinding binding;

    public PasswordVisibleClickListener(LoginPasswordActivity activity, WuniuLoginPasswordActivityBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // The new state is the inverse of the current one: an unselected switch (masked) becomes
        // selected (shown), and the reverse.
        boolean visible = !binding.passwordVisibleSwitch.isSelected();
        binding.passwordVisibleSwitch.setSelected(visible);
        // HideReturnsTransformationMethod shows the characters as typed, while
        // PasswordTransformationMethod masks each one.
        binding.passwordEdit.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Swapping the transformation method can move the cursor, so it is put back after the last
        // character.
        binding.passwordEdit.setSelection(binding.passwordEdit.getText().length());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
