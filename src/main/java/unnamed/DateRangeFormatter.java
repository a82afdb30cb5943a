/*
 * Formats one date, or a start/end pair of epoch-millisecond dates, as short display text,
 * dropping the year where it is implied. formatRange picks a format for each side from the years
 * of both ends and of today. formatDate handles a lone date, printing month and day in the current
 * year and a full date otherwise. The two helpers use skeleton patterns on API 24 and above, and
 * an edited medium DateFormat pattern below that.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateRangeFormatter {

    /**
     * Calendar field 1 is YEAR. For example, 3 Mar to 9 Jun of this year gives two month-day
     * strings. Both ends in an earlier shared year give month-day then a full date, and ends in
     * different years give two full dates. A null side stays null while the other is formatted
     * alone through formatDate.
     */
    public static ValuePair<String, String> formatRange(@Nullable Long l, @Nullable Long l2) {
        if (l == null && l2 == null) {
            return new ValuePair<>(null, null);
        }
        if (l == null) {
            return new ValuePair<>(null, formatDate(l2));
        }
        if (l2 == null) {
            return new ValuePair<>(formatDate(l), null);
        }
        Calendar today = UtcDateHelper.todayCalendar();
        Calendar start = UtcDateHelper.utcCalendar(null);
        start.setTimeInMillis(l.longValue());
        Calendar end = UtcDateHelper.utcCalendar(null);
        end.setTimeInMillis(l2.longValue());
        if (start.get(1) == end.get(1)) {
            if (start.get(1) == today.get(1)) {
                return new ValuePair<>(formatMonthDay(l.longValue(), Locale.getDefault()), formatMonthDay(l2.longValue(), Locale.getDefault()));
            }
            return new ValuePair<>(formatMonthDay(l.longValue(), Locale.getDefault()), formatFullDate(l2.longValue(), Locale.getDefault()));
        }
        return new ValuePair<>(formatFullDate(l.longValue(), Locale.getDefault()), formatFullDate(l2.longValue(), Locale.getDefault()));
    }

    public static String formatDate(long j) {
        Calendar today = UtcDateHelper.todayCalendar();
        Calendar date = UtcDateHelper.utcCalendar(null);
        date.setTimeInMillis(j);
        return today.get(1) == date.get(1) ? formatMonthDay(j, Locale.getDefault()) : formatFullDate(j, Locale.getDefault());
    }

    public static String formatMonthDay(long j, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return UtcDateHelper.skeletonFormat("MMMd", locale).format(new Date(j));
        }
        SimpleDateFormat textFormat = (SimpleDateFormat) UtcDateHelper.dateFormat(2, locale);
        String pattern = textFormat.toPattern();
        // strip the year and its surrounding separators from the medium date pattern
        int yearIndex = UtcDateHelper.findCharacters(1, 0, pattern, "yY");
        // A result at or past the pattern length means no year letter was found, so the medium
        // pattern is applied unchanged.
        if (yearIndex < pattern.length()) {
            int b = UtcDateHelper.findCharacters(1, yearIndex, pattern, "EMd");
            // The cut runs from the boundary found backwards from the year up to the next E, M or
            // d letter after it. A comma counts as a backward boundary only when such a letter
            // follows. String.replace turns every occurrence of the cut text into one space, and
            // trim drops a space left at either end.
            pattern = pattern.replace(pattern.substring(UtcDateHelper.findCharacters(-1, yearIndex, pattern, b < pattern.length() ? "EMd," : "EMd") + 1, b), " ").trim();
        }
        textFormat.applyPattern(pattern);
        return textFormat.format(new Date(j));
    }

    public static String formatFullDate(long j, Locale locale) {
        // DateFormat style 2 is MEDIUM, which keeps the year, matching the yMMMd skeleton used on
        // newer APIs.
        return Build.VERSION.SDK_INT >= 24 ? UtcDateHelper.skeletonFormat("yMMMd", locale).format(new Date(j)) : UtcDateHelper.dateFormat(2, locale).format(new Date(j));
    }
}
