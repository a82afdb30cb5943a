package unnamed;

import android.view.View;

/**
 * A view that queues a new value and shows it only when told to, so a list can hold back the
 * change until scrolling stops.
 */
public interface MagicView {
    View getView();

    void prepare();

    /** Shows the queued value, if any. */
    void applyPending();

    boolean hasPending();
}
