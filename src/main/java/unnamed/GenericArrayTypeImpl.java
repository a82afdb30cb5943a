/*
 * Generic-array type built around a non-null component type. It is equal to any GenericArrayType
 * whose component type is equal. hashCode uses only the component type, so equal instances hash
 * alike. toString returns getTypeName: the helper call's result for the component type followed by
 * [].
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Type {
  public final Type componentType;

  public GenericArrayTypeImpl(Type elementType) {
    Intrinsics.checkNotNullParameter(elementType, "elementType");
    this.componentType = elementType;
  }

  @Override // java.lang.reflect.GenericArrayType
  public Type getGenericComponentType() {
    return this.componentType;
  }

  @Override // java.lang.reflect.Type
  public String getTypeName() {
    return kotlin.reflect.a.a(this.componentType) + "[]";
  }

  public int hashCode() {
    return this.componentType.hashCode();
  }

  @Override // java.lang.Object
  public String toString() {
    return getTypeName();
  }

  @Override // java.lang.Object
  public boolean equals(Object other) {
    if (other instanceof GenericArrayType) {
      return Intrinsics.areEqual(this.componentType, ((GenericArrayType) other).getGenericComponentType());
    }
    return false;
  }
}
