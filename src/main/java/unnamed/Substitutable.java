package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface Substitutable<T extends DescriptorElement> {
    /**
     * Returns the same element type it was called on.
     */
    T substitute(TypeSubstitutor substitutor);
}
