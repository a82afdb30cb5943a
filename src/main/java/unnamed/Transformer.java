/*
 * Function from one input value to one output value.
 */
package unnamed;

public interface Transformer<I, O> {
    O apply(I i);
}
