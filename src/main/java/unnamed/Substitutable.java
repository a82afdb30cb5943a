package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface Substitutable<T extends DeclarationDescriptorNonRoot> {
    /**
     * Returns the same element type it was called on.
     */
    T substitute(TypeSubstitutor substitutor);
}
