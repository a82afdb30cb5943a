/*
 * Pairs a declaration descriptor with its annotations. The annotations go to AnnotatedImpl and the
 * declaration is kept in a public field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotatedImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl;

public final class AnnotatedDeclaration extends AnnotatedImpl implements Annotated {
    public final DeclarationDescriptor declaration;

    public AnnotatedDeclaration(DeclarationDescriptorImpl declaration, Annotations annotations) {
        super(annotations);
        // The null check on annotations runs only after super has received them. declaration is
        // not checked.
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.declaration = declaration;
    }
}
