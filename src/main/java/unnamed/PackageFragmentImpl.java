/*
 * Constructor hands module and fqName to the superclass, then passes fqName, storageManager and
 * module to Intrinsics.f; subclasses supply getMemberScope.
 */
package unnamed;

public abstract class PackageFragmentImpl extends AbstractPackageFragment {
    public abstract MemberScope2 getMemberScope();

    public PackageFragmentImpl(FqName fqName, StorageManager storageManager, ClassDescriptor module) {
        super(module, fqName);
        Intrinsics.f(fqName, "fqName");
        Intrinsics.f(storageManager, "storageManager");
        Intrinsics.f(module, "module");
    }
}
