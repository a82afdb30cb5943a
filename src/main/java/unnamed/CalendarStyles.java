/*
 * Reads the Material date picker's calendar theme once and turns it into ready-to-use styles. The
 * constructor resolves the calendar style from the context, opens its MaterialCalendar attributes,
 * builds a TextAppearanceStyle for each day and year state, and turns the range fill color into a
 * Paint before recycling the attribute array. All fields are final, so the object is fixed after
 * construction and must be rebuilt to pick up a theme change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarStyles {

    @NonNull
    public final TextAppearanceStyle dayStyle;

    @NonNull
    public final TextAppearanceStyle dayInvalidStyle;

    @NonNull
    public final TextAppearanceStyle daySelectedStyle;

    @NonNull
    public final TextAppearanceStyle dayTodayStyle;

    @NonNull
    public final TextAppearanceStyle yearStyle;

    @NonNull
    public final TextAppearanceStyle yearSelectedStyle;

    @NonNull
    public final TextAppearanceStyle yearTodayStyle;

    @NonNull
    public final Paint rangeFillPaint;

    public CalendarStyles(@NonNull Context context) {

        // Resolves the theme's materialCalendarStyle attribute to a style resource id; every read
        // below comes from that style.
        int calendarStyle = AttributeResolver.resolveStyle(
                context,
                AttrResources.materialCalendarStyle,
                MaterialCalendar.class.getCanonicalName()
        );

        // Every getResourceId and color read below must happen before recycle at the end, because
        // a recycled TypedArray can no longer be read.
        TypedArray typedArray = context.obtainStyledAttributes(calendarStyle, StyleableResources.MaterialCalendar);

        // getResourceId returns 0 when the style doesn't set the attribute, and that 0 is passed
        // to TextAppearanceStyle.create unchanged; the same holds for each style read below.
        int resourceId = typedArray.getResourceId(StyleableResources.MaterialCalendar_dayStyle, 0);

        TextAppearanceStyle dayAppearance = TextAppearanceStyle.create(context, resourceId);

        this.dayStyle = dayAppearance;

        int resourceId2 = typedArray.getResourceId(StyleableResources.MaterialCalendar_dayInvalidStyle, 0);

        TextAppearanceStyle dayInvalidAppearance = TextAppearanceStyle.create(context, resourceId2);

        this.dayInvalidStyle = dayInvalidAppearance;

        int resourceId3 = typedArray.getResourceId(StyleableResources.MaterialCalendar_daySelectedStyle, 0);

        TextAppearanceStyle daySelectedAppearance = TextAppearanceStyle.create(context, resourceId3);

        this.daySelectedStyle = daySelectedAppearance;

        int resourceId4 = typedArray.getResourceId(StyleableResources.MaterialCalendar_dayTodayStyle, 0);

        TextAppearanceStyle dayTodayAppearance = TextAppearanceStyle.create(context, resourceId4);

        this.dayTodayStyle = dayTodayAppearance;

        // The color is read here while the array is still open, but it is only applied to the
        // Paint after all the text styles are built.
        ColorStateList rangeFillColor = ColorStateListHelper.getColorStateList(
                context,
                typedArray,
                StyleableResources.MaterialCalendar_rangeFillColor
        );

        int resourceId5 = typedArray.getResourceId(StyleableResources.MaterialCalendar_yearStyle, 0);

        TextAppearanceStyle yearAppearance = TextAppearanceStyle.create(context, resourceId5);

        this.yearStyle = yearAppearance;

        int resourceId6 = typedArray.getResourceId(StyleableResources.MaterialCalendar_yearSelectedStyle, 0);

        TextAppearanceStyle yearSelectedAppearance = TextAppearanceStyle.create(context, resourceId6);

        this.yearSelectedStyle = yearSelectedAppearance;

        TextAppearanceStyle yearTodayAppearance = TextAppearanceStyle.create(
                context,
                typedArray.getResourceId(StyleableResources.MaterialCalendar_yearTodayStyle, 0)
        );

        this.yearTodayStyle = yearTodayAppearance;

        Paint paint = new Paint();

        this.rangeFillPaint = paint;

        // Only the list's default color is kept, so any state-specific colors in it are dropped.
        paint.setColor(rangeFillColor.getDefaultColor());
        typedArray.recycle();
    }
}
