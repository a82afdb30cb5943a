/*
 * An abstract CoroutineScope whose subclasses must also expose a Lifecycle through getLifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineScope;

public abstract class LifecycleOwnerHolder implements CoroutineScope {
    public abstract Lifecycle getLifecycle();
}
