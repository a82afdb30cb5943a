/*
 * Runs the pooling-container listeners stored on each view yielded for the given view, reading
 * them from a ListenerHolder kept in that view's tag under poolingContainerListenerHolderTagId.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class PoolingContainerKt {
    public static final int poolingContainerListenerHolderTagId = R.id.pooling_container_listener_holder_tag;
    public static final int isPoolingContainerTagId = R.id.is_pooling_container_tag;

    public static final void disposeAllPoolingContainerListeners(View view) {
        Intrinsics.f(view, "<this>");
        Iterator<Object> iterator = androidx.core.view.a.a(view).iterator();
        YieldingIterator<Object> viewIterator = (YieldingIterator) iterator;
        while (viewIterator.hasNext()) {
            View view2 = (View) viewIterator.next();
            int id = poolingContainerListenerHolderTagId;
            ListenerHolder holder = (ListenerHolder) view2.getTag(id);
            // A view without a holder gets an empty one stored in its tag, so it makes no calls
            // now and later lookups find a holder.
            if (holder == null) {
                holder = new ListenerHolder();
                view2.setTag(id, holder);
            }
            // The list stays in the holder after the calls.
            final ArrayList<UiAction> arrayList = holder.listeners;
            // Notify the listeners from the last one to the first one
            for (int i = ErrorReporter.lastIndex(arrayList); -1 < i; i--) {
                arrayList.get(i).run();
            }
        }

    }
}
