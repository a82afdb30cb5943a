/*
 * An unsigned byte constant that prints as "N.toUByte()". Its type comes from a class looked up in
 * the module. If that class or its default type is missing, it falls back to an error type of kind
 * NOT_FOUND_UNSIGNED_TYPE tagged "UByte".
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class UByteConstant extends UnsignedConstant {
    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        ClassDescriptor classDescriptor = FindClassInModuleKt.a(module, ((kotlin.reflect.jvm.internal.impl.builtins.g.a) null).R);
        SimpleType defaultType = classDescriptor != null ? classDescriptor.getDefaultType() : null;
        return defaultType != null ? (KotlinType)defaultType : ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, new String[]{"UByte"});
    }
    public UByteConstant(byte value) {
        super((byte)value);
    }

    @Override
    public final String toString() {
        // Prints the stored signed byte, so -1 prints as "-1.toUByte()" and is not converted to
        // 255.
        return ((Number) value).intValue() + ".toUByte()";
    }
}
