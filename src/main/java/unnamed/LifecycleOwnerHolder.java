package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Abstract holder; subclasses supply the Lifecycle and nothing else is added.
 */
public abstract class LifecycleOwnerHolder implements CoroutineScope2 {
    public abstract Lifecycle getLifecycle();
}
