/*
 * Memoizes the first result of a delegate ValueSource, using double-checked locking on a volatile
 * field.
 */
package unnamed;

public final class LazyValue implements ValueSource<Object> {
    /**
     * The field is volatile so that a thread seeing a non-null value also sees the object fully
     * constructed.
     */
    public volatile Object value;
    public final ValueSource delegate;

    // Double-checked locking: the delegate is asked only once
    @Override
    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    Object invoke = delegate.get();
                    // The delegate's result goes through RadixChecks.checkNotNull before it is
                    // stored and returned.
                    RadixChecks.checkNotNull(invoke);
                    value = invoke;
                }
            }
        }
        return value;
    }

    public LazyValue(ValueSource delegate) {
        this.delegate = delegate;
    }
}
