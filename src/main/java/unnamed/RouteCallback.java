package unnamed;

import android.app.Activity;

/**
 * Handed to PageHelper.route by a page that only passes a route on (EntryActivity): once the
 * route has been handled, the page ends, so back from the opened screen does not land on it.
 */
public final class RouteCallback {
    public final Activity activity;

    public RouteCallback(Activity activity) {
        this.activity = activity;
    }

    public void onRouted() {
        activity.finish();
    }
}
