/*
 * Job that also exposes a value, read directly or awaited by suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface SuspendableValue<T> extends Job {
    T getValue();

    Object awaitValue(Continuation<? super T> continuation);
}
