/*
 * Sorts DynamicFile objects by priority, highest first, because the two arguments are passed to
 * compareValues in swapped order.
 */
package unnamed;

import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DynamicFilePriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((DynamicFile) obj2).getPriority(), ((DynamicFile) obj).getPriority());
    }
}
