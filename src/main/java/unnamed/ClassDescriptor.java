/*
 * Extends ClassOrPackageFragmentDescriptor with lookups: a capability by typed key, sub-package
 * names filtered by a name predicate, dependencies, and packages by qualified name.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends ClassOrPackageFragmentDescriptor {
    boolean canAccessInternalsOf(ClassDescriptor other);

    <T> T getCapability(CapabilityKey<T> key);

    kotlin.reflect.jvm.internal.impl.builtins.e getBuiltIns();

    Collection<QualifiedName> getSubPackagesOf(QualifiedName parent, Transform<? super SimpleName, Boolean> nameFilter);

    List<ClassDescriptor> getDependencies();

    PackageView getPackage(QualifiedName name);
}
