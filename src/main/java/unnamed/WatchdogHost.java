/*
 * Keeps a watchdog thread whose lifetime follows the two callbacks of a listener passed to
 * com.blankj.utilcode.util.b.b at construction. Callback a starts a new WatchdogThread running a
 * WatchdogTask for this host, wrapped by ErrorReporter.wrap, when no thread exists or the current
 * one is interrupted. Callback b interrupts the thread and drops the reference. The state, lag
 * tracker and detector are created before the listener is handed over.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.util.GcFrequencyDetector;

public final class WatchdogHost {
    /**
     * Read once, when the class initializes, from the java.vm.name system property.
     */
    public static final String vmName = System.getProperty("java.vm.name");
    public final WatchdogState watchdogState;
    /**
     * This field is not final because callback a replaces it and callback b clears it.
     */
    public WatchdogThread watchdogThread;
    public final LagTracker lagTracker;
    public final GcFrequencyDetector eventSink;

    public WatchdogHost(
    ) {
        this.watchdogState = new WatchdogState();
        this.lagTracker = new LagTracker();
        this.eventSink = new GcFrequencyDetector();
        com.blankj.utilcode.util.b.b(new com.blankj.utilcode.util.g.b() {
            @Override
            public void a(Activity activity) {
                SC.f(activity, "activity");
                // A thread that is still referenced but already interrupted counts as absent, so a
                // fresh one is started in its place.
                if (watchdogThread == null || watchdogThread.isInterrupted()) {
                    WatchdogHost host = WatchdogHost.this;
                    host.watchdogThread = new WatchdogThread(ErrorReporter.wrap(new WatchdogTask(host)));
                    host.watchdogThread.start();
                }
            }

            @Override
            public void b(Activity activity) {
                SC.f(activity, "activity");
                if (watchdogThread != null) {
                    watchdogThread.interrupt();
                }
                // The field is cleared even when no thread existed, so the next call to a always
                // starts a new one.
                watchdogThread = null;
            }
        });

    }
}
