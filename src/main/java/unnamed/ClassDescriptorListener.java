/*
 * Listener with paired enter and exit hooks, each given a class descriptor.
 */
package unnamed;

public interface ClassDescriptorListener<T> {
    void onEnter(KotlinClassDescriptor callee);
    void onExit(KotlinClassDescriptor callee);
}
