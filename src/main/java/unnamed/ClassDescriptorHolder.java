/*
 * Interface adding one getter, returning a b, to the c type it extends.
 */
package unnamed;

public interface ClassDescriptorHolder extends kotlin.reflect.jvm.internal.impl.descriptors.c {
    kotlin.reflect.jvm.internal.impl.descriptors.b getBackingDescriptor();
}
