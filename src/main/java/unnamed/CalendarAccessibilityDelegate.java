/*
 * Gives a MaterialCalendar's selector an accessibility hint that names the selection mode a toggle
 * would switch to.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarAccessibilityDelegate extends AccessibilityDelegateBase {

    /**
     * The calendar whose selector state is described.
     */
    public final MaterialCalendar calendar;

    public CalendarAccessibilityDelegate(MaterialCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, @NonNull NodeInfoWrapper info) {
        // The wrapped default delegate fills the underlying node first, so the hint below is added
        // to the standard information instead of replacing it.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);

        // When calendar.o is VISIBLE the hint is the year-selection toggle string. Any other
        // state, INVISIBLE or GONE, gives the day-selection string.
        String dayOfMonitContentDescription =
                calendar.o.getVisibility() == View.VISIBLE
                        ? calendar.getString(MaterialStrings.mtrl_picker_toggle_to_year_selection)
                        : calendar.getString(MaterialStrings.mtrl_picker_toggle_to_day_selection);
        info.setHintText(dayOfMonitContentDescription);
    }
}
