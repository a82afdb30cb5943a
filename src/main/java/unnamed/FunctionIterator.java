/*
 * Wraps a source iterator, passing it to the base class, and maps each element through the stored
 * function in transform.
 */
package unnamed;

import java.util.Iterator;

public final class FunctionIterator extends FunctionIteratorBase<Object, Object> {
    public final TransformFunction function;

    public FunctionIterator(Iterator iterator, TransformFunction function) {
        super(iterator);
        this.function = function;
    }

    @Override
    public final Object transform(Object from) {
        return function.apply(from);
    }
}
