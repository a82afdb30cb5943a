package unnamed;

import butterknife.Unbinder;

/**
 * Declares no fields; its unbind does nothing.
 */
public final class NoOpUnbinder implements Unbinder {
    public NoOpUnbinder() {
    }

    @Override
    public void unbind() {
    }
}
