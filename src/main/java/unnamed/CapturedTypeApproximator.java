/*
 * Wraps another type substitution and passes each non-null projection it yields for a type to
 * CapturedTypeConstructorKt.a, together with that type's type-parameter descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;

public final class CapturedTypeApproximator extends DelegatingTypeSubstitution {
    public final boolean approximateTypes;

    @Override
    public final TypeProjectionModel d(TypeModel type) {
        TypeProjectionModel approximatedType = substitution.d(type);
        if (approximatedType == null) return null;
        // The descriptor is passed on only when the type's constructor declares a
        // TypeParameterModel; any other classifier, null included, yields null.
        ClassifierModel descriptor = type.getConstructor().getDeclarationDescriptor();
        TypeParameterModel typeParameter =
                descriptor instanceof TypeParameterModel
                        ? (TypeParameterModel) descriptor : null;
        return CapturedTypeConstructorKt.a(approximatedType, typeParameter);
    }

    public CapturedTypeApproximator(kotlin.reflect.jvm.internal.impl.types.p approximator, boolean approximateTypes) {
        super(approximator);
        this.approximateTypes = approximateTypes;
    }

    /**
     * Reports the approximateTypes flag fixed at construction.
     */
    @Override
    public final boolean b() {
        return this.approximateTypes;
    }
}
