package unnamed;

import com.vallenix.android.common.activity.ActivityCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One entry per live FbActivity page, added in onCreate and removed in onDestroy.
 */
public final class ActivityTracker {
    public static volatile ActivityTracker instance;

    public final CopyOnWriteArrayList<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
}
