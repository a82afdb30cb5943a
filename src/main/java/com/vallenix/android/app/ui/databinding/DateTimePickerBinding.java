package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import unnamed.Binding;
import unnamed.ResourceIds2;
import unnamed.ViewFinder;

/**
 * Has no inflate methods, so it only binds an already inflated view. The root is kept as a plain
 * View, so any root type is accepted.
 */
public final class DateTimePickerBinding implements Binding {

    @NonNull
    public final View rootView;

    public DateTimePickerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DateTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // All five pickers must exist, checked in day, hour, minute, month, year order. The first
        // missing one is reported, and none is retained.
        missingId: {
            id = ResourceIds2.day_picker;
            NumberPicker dayPicker = ViewFinder.findChildViewById(id, rootView);
            if (dayPicker == null) {
                break missingId;
            }

            id = ResourceIds2.hour_picker;
            NumberPicker hourPicker = ViewFinder.findChildViewById(id, rootView);
            if (hourPicker == null) {
                break missingId;
            }

            id = ResourceIds2.minute_picker;
            NumberPicker minutePicker = ViewFinder.findChildViewById(id, rootView);
            if (minutePicker == null) {
                break missingId;
            }

            id = ResourceIds2.month_picker;
            NumberPicker monthPicker = ViewFinder.findChildViewById(id, rootView);
            if (monthPicker == null) {
                break missingId;
            }

            id = ResourceIds2.year_picker;
            NumberPicker yearPicker = ViewFinder.findChildViewById(id, rootView);
            if (yearPicker == null) {
                break missingId;
            }

            return new DateTimePickerBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
