/*
 * Generic FlowCollector type that declares no members of its own.
 */
package unnamed;

public final class EmptyHandle<T> implements FlowCollector {

}
