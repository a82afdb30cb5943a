package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.dialog.DefaultAlertDialog;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;
import com.vallenix.android.setting.base.recommend.SwitchDismissListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * A tap on a recommendation switch: an off switch turns on at once; an on switch asks first, and
 * turns off only when the user confirms (the dialog's negative button, SwitchDismissListener).
 */
public final class SwitchItemClickHandler implements View.OnClickListener {
    public final RecommendSwitchActivity.SwitchItem item;
    public final int kind;

    public SwitchItemClickHandler(RecommendSwitchActivity.SwitchItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (!item.switchView.isChecked()) {
            item.switchView.setChecked(true);
        } else {
            new DefaultAlertDialog(item.activity, item.activity.dialogManager, null,
                    "关闭后将不再为您推荐相关内容，确定关闭" + item.title + "吗？", "保持开启", "确定关闭",
                    17, true, new SwitchDismissListener(item)).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
