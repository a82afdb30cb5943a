/*
 * Extends ValueQueue with one method, requestFusion, which takes one int and returns an int.
 */
package unnamed;

public interface FuseableFlowable<T> extends ValueQueue<T> {

    int requestFusion(int i);
}
