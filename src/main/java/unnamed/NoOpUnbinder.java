package unnamed;

import butterknife.Unbinder;

/**
 * Declares no fields and no methods besides an empty constructor.
 */
public final class NoOpUnbinder implements Unbinder {
    public NoOpUnbinder() {
    }
}
