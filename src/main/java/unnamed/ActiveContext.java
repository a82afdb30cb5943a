/*
 * A coroutine context element that reports through isActive whether its work may continue.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ActiveContext extends CoroutineContext.Element {
    final class Key implements CoroutineContext.Key<ActiveContext> {
        public static final Key KEY = new Key();
    }

    boolean isActive();
}
