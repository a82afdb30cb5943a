/*
 * substitute yields a SubstitutedNode for a TypeSubstitutor; getValue exposes a NodeValue.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface SubstitutableDescriptor extends DescriptorNode {

    SubstitutedNode substitute(TypeSubstitutor substitutor);

    NodeValue getValue();
}
