/*
 * Iterator that yields its single value exactly once. After the first next call, hasNext is false
 * and a second next throws NoSuchElementException. A null value is still returned once.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonIterator extends AbstractIterator<Object> {

    public final Object value;
    public boolean consumed;

    public SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    final public boolean hasNext() {
        return !consumed;
    }

    @Override
    final public Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.value;
    }
}
