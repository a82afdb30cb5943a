/*
 * Coroutine context element for handling exceptions, found through its singleton Key;
 * handleException receives the context and throwable and may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext context,
                         Throwable exception) throws IllegalAccessException,
            InvocationTargetException;

    final class Key implements CoroutineContext.Key<ExceptionHandler> {
        /**
         * One shared key object, so every lookup of this element uses the same key.
         */
        public static final ExceptionHandler.Key INSTANCE = new ExceptionHandler.Key();
    }

}
