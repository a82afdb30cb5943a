/*
 * Raw Comparator that casts both arguments to KotlinClassDescriptor and orders them by the values
 * the same DescriptorUtilsKt call chain yields, via ComparableUtils.compareNullable.
 */
package unnamed;

import java.util.Comparator;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class DescriptorNameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparableUtils.compareNullable(DescriptorUtilsKt.g((KotlinClassDescriptor) obj).b(),
                DescriptorUtilsKt.g((KotlinClassDescriptor) obj2).b());
    }
}
