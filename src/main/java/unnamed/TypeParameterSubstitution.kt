package unnamed

import kotlin.reflect.jvm.internal.impl.types.n
import kotlin.reflect.jvm.internal.impl.types.q

/**
 * Substitutes the given type parameters with star projections.
 */
class TypeParameterSubstitution(val typeParameters: List<ConstructorKey>) : n() {

    /**
     * Listed keys must have a TypeParameter descriptor, or the cast throws. Other keys get null.
     */
    override fun g(key: ConstructorKey): Projection? {
        if (typeParameters.contains(key)) {
            return q.n(key.descriptor() as TypeParameter)
        }
        return null
    }
}
