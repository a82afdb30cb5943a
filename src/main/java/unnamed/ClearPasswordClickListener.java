/*
 * Click handler for the password-login screen: it empties the binding's accountEdit field, then
 * reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.databinding.WuniuLoginPasswordActivityBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ClearPasswordClickListener implements View.OnClickListener {

    public final WuniuLoginPasswordActivityBinding binding;

    public ClearPasswordClickListener(WuniuLoginPasswordActivityBinding binding) {
        this.binding = binding;
    }

    @Override
    final public void onClick(View view) {
        // Throws Kotlin's null-parameter error at once if the captured binding is null.
        Intrinsics.checkNotNullParameter(this.binding, "$this_with");
        this.binding.accountEdit.setText("");
        // The click is tracked only after the field has been cleared.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
