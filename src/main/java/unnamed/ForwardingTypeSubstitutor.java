package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.p;

/**
 * Passes every overridden call unchanged to the wrapped instance. The class is final, so any new
 * behaviour has to be added here rather than in a subclass.
 */
public final class ForwardingTypeSubstitutor extends p {

    public final p delegate;

    public ForwardingTypeSubstitutor(p typeSubstitutor) {
        this.delegate = typeSubstitutor;
    }

    @Override
    public final Annotations c(Annotations annotations) {
        return this.delegate.c(annotations);
    }

    @Override
    public final KotlinType f(KotlinType topLevelType, Variance position) {
        return this.delegate.f(topLevelType, position);
    }

    @Override
    public final ClassifierDescriptor d(KotlinType kotlinType) {
        return delegate.d(kotlinType);
    }

    @Override
    public final boolean e() {
        return this.delegate.e();
    }
}
