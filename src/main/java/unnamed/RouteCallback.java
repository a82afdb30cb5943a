package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The helper a page opens a route through (HomeBaseFragment's check-in links, EntryActivity's
 * link). Handed to PageHelper.route by a page that only passes a route on (EntryActivity), it ends
 * that page once the route has been handled, so back from the opened screen does not land on it.
 */
public final class RouteCallback extends PageHelper {

    public RouteCallback(Activity activity) {
        super(activity);
    }

    public RouteCallback(Fragment fragment) {
        super(fragment);
    }

    public void onRouted() {
        Router.activityOf(getContext()).finish();
    }
}
