/*
 * Click listener that picks its action from kind. Kind 0 dismisses a dialog fragment and reports
 * the click to the analytics tracker. Any other kind passes the clicked view to
 * HomeBaseFragment.onPointsClick.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.wuniu.home.base.HomeBaseFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as OnCreateContextMenuListener, which androidx fragments implement, so one field can
     * hold either target.
     */
    public final View.OnCreateContextMenuListener target;

    public ClickDispatcher2(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a DialogFragment target; any other kind casts it to HomeBaseFragment,
        // so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((DialogFragment) this.target).dismiss();
                // The click is reported only after the dismiss, and only on this path.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                HomeBaseFragment.onPointsClick((HomeBaseFragment) this.target, view);
                return;
        }
    }
}
