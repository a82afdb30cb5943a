package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.databinding.WuniuLoginCodeActivityBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The clear button of the phone field on the code login screen: empties the field, which hides
 * the button again.
 */
public final class ClearPhoneClickListener implements View.OnClickListener {
    public final WuniuLoginCodeActivityBinding binding;
    public final int kind;

    public ClearPhoneClickListener(WuniuLoginCodeActivityBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        binding.phoneEdit.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
