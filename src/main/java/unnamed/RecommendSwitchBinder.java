/*
 * Receives the loaded RecommendConfig and binds it to the activity's switch rows. The loading
 * dialog is dismissed first. A null config then ends the activity. Otherwise each switch item gets
 * its own reflector over the same config, and its checked state is read from the config field
 * named by the item's key. Each item then gets a click handler and a toggle listener that shares
 * that config instance.
 */
package unnamed;

import com.blankj.utilcode.util.ReflectUtils;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.setting.base.recommend.RecommendConfig;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;

import java.util.ArrayList;
import java.util.List;

public final class RecommendSwitchBinder implements ResultConsumer {
    public final RecommendSwitchActivity activity;
    public final List switchItems;

    public RecommendSwitchBinder(RecommendSwitchActivity recommendSwitchActivity, ArrayList arrayList) {
        this.activity = recommendSwitchActivity;
        this.switchItems = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        RecommendConfig recommendConfig = (RecommendConfig) obj;
        RecommendSwitchActivity recommendSwitchActivity = this.activity;
        // Dismissed before the null check, so the loading dialog closes on both the finish path
        // and the bind path.
        recommendSwitchActivity.dialogManager.dismissLoading();
        if (recommendConfig == null) {
            recommendSwitchActivity.finish();
            return;
        }
        for (RecommendSwitchActivity.SwitchItem switchItem : (List<RecommendSwitchActivity.SwitchItem>) this.switchItems) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(recommendConfig);
            // The reflector is stored on the item, and each item gets a new one, even though they
            // all wrap the same config.
            switchItem.reflector = reflectUtils;
            String str = switchItem.key;
            // Read the boolean config field named by the item's key
            Object value = reflectUtils.field(str).get();
            // Unboxing needs the field to hold a non-null Boolean: null throws
            // NullPointerException, and any other type throws ClassCastException.
            boolean booleanValue = (Boolean) value;
            SwitchView switchView = switchItem.switchView;
            // The checked state is set before either listener is attached to the switch.
            switchView.setChecked(booleanValue);
            switchView.setOnClickListener(new SwitchItemClickHandler(switchItem, 0));
            // Every toggle listener gets the same RecommendConfig object, so changes made through
            // one item are seen by the others.
            switchView.setSwitchListener(new SwitchToggleListener(switchItem, recommendConfig));
        }
    }
}
