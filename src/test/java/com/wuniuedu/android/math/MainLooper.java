/*
 * Polls a condition for up to ten seconds, idling Robolectric's main looper before each check and
 * sleeping 20 ms between checks so other threads' work can land; a timeout or interrupt fails the
 * test with an AssertionError.
 */
package com.wuniuedu.android.math;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (requests to the server answer meanwhile). */
final class MainLooper {
    private MainLooper() {
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
