/*
 * Callback whose dispatch has an empty body, so calling it does nothing.
 */
package unnamed;

public final class NoOpDisposable implements Callback {

    @Override
    public final void dispatch() {
    }
}
