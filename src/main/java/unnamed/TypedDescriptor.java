/*
 * A descriptor that exposes its KotlinType and narrows b_4 to return a FunctionDescriptor.
 */
package unnamed;

public interface TypedDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.a {
    @Override
    FunctionDescriptor b_4();

    KotlinType getType();
}
