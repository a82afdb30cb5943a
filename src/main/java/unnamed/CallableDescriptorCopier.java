/*
 * Declares a callable member descriptor that builds a copy of itself from two Kotlin types, a
 * parameter list and a pair, returning the same interface type.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface CallableDescriptorCopier extends CallableMemberDescriptor {
    CallableDescriptorCopier copy(KotlinType firstType, ArrayList parameters, KotlinType secondType, Pair pair);
}
