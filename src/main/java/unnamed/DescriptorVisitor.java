/*
 * A visitor for double dispatch over descriptor kinds. Each visit method receives one kind of
 * descriptor plus a caller-supplied data value of type D and returns an R, so one implementation
 * can handle every kind separately.
 */
package unnamed;

public interface DescriptorVisitor<R, D> {
    R visitKotlinClassDescriptor(KotlinClassDescriptor kotlinClassDescriptor, D d);

    R visitSubstitutableDescriptor(SubstitutableDescriptor substitutableDescriptor, D d);

    R visitTypeParameterDescriptor(TypeParameterDescriptor typeParameterDescriptor, D d);

    R visitPropertyDescriptor(PropertyDescriptor propertyDescriptor, D d);

    R visitValueParameterDescriptor(ValueParameterDescriptor valueParameterDescriptor, D d);

    R visitReceiverParameterDescriptor(ReceiverParameterDescriptor receiverParameterDescriptor, D d);

    R visitPackageFragmentDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.e descriptor, D d);

    R visitPackageViewDescriptor(PackageViewDescriptor packageViewDescriptor, D d);

    R visitFunctionDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.c descriptor, D d);

    R visitTypeAliasDescriptor(TypeAliasDescriptor typeAliasDescriptor, D d);

    R visitModuleDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.h descriptor, D d);

    R visitDescriptorAlias(DescriptorAlias descriptorAlias, D d);

    /**
     * This method differs from the others: it takes any object with a ClassDescriptor and returns
     * a plain Object, not R.
     */
    Object visitOther(Object o, ClassDescriptor classDescriptor);
}
