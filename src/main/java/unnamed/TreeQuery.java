/*
 * Looks up packages by qualified name. query returns the package fragments for a name. queryWhere
 * takes a package name and a filter over simple names and returns a collection of qualified names.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface TreeQuery {
    List<PackageFragmentDescriptor> query(FqName fqName);

    Collection<FqName> queryWhere(FqName fqName, Function1<? super Name, Boolean> nameFilter);
}
