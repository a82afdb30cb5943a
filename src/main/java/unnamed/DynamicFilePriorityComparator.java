package unnamed;

import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile;

import java.util.Comparator;

public final class DynamicFilePriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped, so higher priority sorts first.
        return Compares.compare(((DynamicFile) obj2).getPriority(), ((DynamicFile) obj).getPriority());
    }
}
