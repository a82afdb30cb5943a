/*
 * Marker interface that adds no members to the type it extends.
 */
package unnamed;

public interface DescriptorAlias extends kotlin.reflect.jvm.internal.impl.descriptors.f {

}
