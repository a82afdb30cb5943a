/*
 * Click callback tied to one bottom sheet behavior and one state value; each click passes that
 * stored state to the behavior's F method and returns true to mark the click as handled.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetClickListener implements ViewClickCallback {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean onClick(@NonNull View view) {
        behavior.F(this.state);
        return true;
    }
}
