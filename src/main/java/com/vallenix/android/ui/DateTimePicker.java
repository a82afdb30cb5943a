/*
 * A horizontal LinearLayout that fills itself from the date-time picker layout; every constructor
 * ends in initViews.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.databinding.DateTimePickerBinding;

import java.util.ArrayList;

import unnamed.LayoutIds;

public class DateTimePicker extends LinearLayout {

    public DateTimePicker(Context context) {
        super(context);
        new ArrayList<>();
        initViews();
    }

    public DateTimePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
        initViews();
    }

    public DateTimePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        initViews();
    }

    public final void initViews() {
        setOrientation(HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With this view as the root, the inflated views are added as its direct children, so the
        // binding can then find them by id on this view.
        inflater.inflate(LayoutIds.date_time_picker, this);

        DateTimePickerBinding.bind(this);
    }
}
