package unnamed;

public final class AnnotatedDeclaration extends AbstractAnnotated implements Annotated {
    public final DeclarationDescriptor declaration;

    /**
     * annotations must be non-null or checkNotNullParameter throws. declaration is stored
     * unchecked.
     */
    public AnnotatedDeclaration(DeclarationDescriptorImpl declaration, Annotations annotations) {
        super(annotations);
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.declaration = declaration;
    }
}
