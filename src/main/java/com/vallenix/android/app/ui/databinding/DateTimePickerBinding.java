/*
 * Checks that a view tree holds five NumberPicker children: day, hour, minute, month and year. It
 * wraps the root when all are present; there is no inflate method here, so callers must supply an
 * existing view to bind.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;


/**
 * Keeps only the root; the five pickers are verified in bind but not stored.
 */
public final class DateTimePickerBinding implements ViewBinding {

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
        missingId: {
            // The lookups run in alphabetical id order (day, hour, minute, month, year), and the
            // exception names the first one missing in that order.
            id = ViewIds2.day_picker;
            NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) {
                break missingId;
            }

            id = ViewIds2.hour_picker;
            NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = ViewIds2.minute_picker;
            NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

            id = ViewIds2.month_picker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = ViewIds2.year_picker;
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // There is no cast, so a root of any View type is accepted once all pickers are found.
            return new DateTimePickerBinding(rootView);
        }
        // The full resource name of the missing picker goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
