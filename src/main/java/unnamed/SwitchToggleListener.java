/*
 * Bridges a SwitchView change to the recommendation settings: each toggle hands saveSwitch the
 * row's item, the config and the new state.
 */
package unnamed;

import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.setting.base.recommend.RecommendConfig;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;

/** A recommendation switch changed: its config field is written and the config sent. */
public final class SwitchToggleListener implements SwitchView.SwitchListener {
    public final RecommendSwitchActivity.SwitchItem item;
    public final RecommendConfig config;

    public SwitchToggleListener(RecommendSwitchActivity.SwitchItem item, RecommendConfig config) {
        this.item = item;
        this.config = config;
    }

    @Override
    public final void onSwitch(SwitchView view, boolean checked) {
        // This runs on every change, on or off, with the item and config captured when the
        // listener was built.
        RecommendSwitchActivity.SwitchItem.saveSwitch(item, config, checked);
    }
}
