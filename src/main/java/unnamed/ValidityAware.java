/*
 * Declares an element that reports its ElementState and whether it is valid.
 */
package unnamed;

public interface ValidityAware extends Element {
    ElementState getState();

    boolean isValid();
}
