/*
 * Chains two substitutions. Annotations and types pass through first and then second. The boolean
 * queries a and b report true if either part does. d takes first's answer and asks second only
 * when first returns null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class CompositeSubstitution extends kotlin.reflect.jvm.internal.impl.types.p {
    public static final int NO_FLAGS = 0;

    public final kotlin.reflect.jvm.internal.impl.types.p first;

    public final kotlin.reflect.jvm.internal.impl.types.p second;

    public CompositeSubstitution(kotlin.reflect.jvm.internal.impl.types.p pVar, kotlin.reflect.jvm.internal.impl.types.p pVar2) {
        this.first = pVar;
        this.second = pVar2;
    }

    @Override
    public final Annotations c(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return this.second.c(this.first.c(annotations));
    }

    @Override
    public final KotlinType f(KotlinType kotlinType, Variance variance) {
        Intrinsics.checkNotNullParameter(kotlinType, "topLevelType");
        Intrinsics.checkNotNullParameter(variance, "position");
        // Both steps receive the same variance, so second sees first's output at the original
        // position.
        return this.second.f(this.first.f(kotlinType, variance), variance);
    }

    @Override
    public final boolean a() {
        return this.first.a() || this.second.a();
    }

    @Override
    public final boolean b() {
        return this.first.b() || this.second.b();
    }

    @Override
    public final ClassifierDescriptor d(KotlinType kotlinType) {
        ClassifierDescriptor d = this.first.d(kotlinType);
        // The order matters: a non-null result from first hides whatever second would return.
        return d == null ? this.second.d(kotlinType) : d;
    }
}
