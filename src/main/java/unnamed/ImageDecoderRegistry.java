/*
 * A contract for resolving Kotlin reflection class descriptors: checking a qualified name plus a
 * simple name, looking one up by ClassId, or listing those under a qualified name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;

public interface ImageDecoderRegistry {
    boolean canHandle(FqName fqName, Name nameSegment);

    ClassDescriptor decode(ClassId key);

    Collection<ClassDescriptor> findAll(FqName fqName);
}
