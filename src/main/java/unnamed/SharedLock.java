/*
 * Holds a single static object that other code can synchronize on.
 */
package unnamed;

public abstract class SharedLock {
   public static final Object LOCK = new Object();
}
