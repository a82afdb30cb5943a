/*
 * An interface that extends BaseCallback with the same type parameter and adds no members.
 */
package unnamed;

public interface TypedCallback<T1> extends BaseCallback<T1> {
}
