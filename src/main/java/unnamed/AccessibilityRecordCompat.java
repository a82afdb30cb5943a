/*
 * Static helper, for API 16 and later, that sets an accessibility record's source to the given
 * view and integer id through the platform setSource call.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi(16)
public final class AccessibilityRecordCompat {
    @DoNotInline
    public static void setSource(AccessibilityRecord accessibilityRecord, View view, int i) {
        accessibilityRecord.setSource(view, i);
    }
}
