/*
 * Holds a volatile long that starts at 1 and is updated atomically through the shared static field
 * updater bound to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class NumberHolder {
  private volatile long number = 1;
  public static final AtomicLongFieldUpdater numberUpdater =
      AtomicLongFieldUpdater.newUpdater(NumberHolder.class, "number");
}
