/*
 * Supplies a type-constructor substitution for Kotlin reflection's internal type system. Only the
 * listed constructors are replaced, and every other key yields null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * Substitutes the given type parameters with star projections.
 */
class TypeParameterSubstitution(val typeParameters: List<TypeConstructor>) : TypeConstructorSubstitution() {

    override fun get(key: TypeConstructor): TypeProjection? {
        if (typeParameters.contains(key)) {
            // The cast assumes that each listed constructor is declared by a type parameter.
            return TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor)
        }
        return null
    }
}
