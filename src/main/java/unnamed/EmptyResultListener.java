package unnamed;

/**
 * A ResultListener that ignores its result.
 */
public final class EmptyResultListener implements ResultListener<Object> {
    @Override
    public final void accept(Object t) {
    }
}
