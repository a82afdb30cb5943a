/*
 * A receiver value that pairs a class descriptor with its receiver type and a NameSegment,
 * returned by getContext. toString prints the type followed by the class descriptor.
 */
package unnamed;

public final class ClassTypeContext extends ReceiverValueBase implements ContextReceiver {

    public final KotlinClassDescriptor classDescriptor;

    public final NameSegment context;

    public ClassTypeContext(KotlinClassDescriptor kotlinClassDescriptor, KotlinType kotlinType, NameSegment nameSegment) {
        // The descriptor and the receiver type are checked for null, but the name segment is not,
        // so getContext can return null.
        super(kotlinType, null);
        Intrinsics.checkNotNullParameter(kotlinClassDescriptor, "classDescriptor");
        Intrinsics.checkNotNullParameter(kotlinType, "receiverType");
        this.classDescriptor = kotlinClassDescriptor;
        this.context = nameSegment;
    }

    @Override
    public final NameSegment getContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return getType() + ": Ctx { " + this.classDescriptor + " }";
    }
}
