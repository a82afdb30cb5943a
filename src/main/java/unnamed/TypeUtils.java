/*
 * Reflection helpers over java.lang.reflect.Type, built on Moshi's Util. They find a collection's
 * element type, compare two types structurally, reduce a type to its raw Class and create a
 * parameterized type. typesEqual and getRawType2 recurse through array component types and
 * wildcard bounds, so nested arrays are handled level by level.
 */
package unnamed;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

public final class TypeUtils {
    public static Type getCollectionItemType(Type type) {
        if (!Collection.class.isAssignableFrom(Collection.class)) {
            throw new IllegalArgumentException();
        }
        // Asks Moshi's Util for the Collection supertype of type and resolves it against type, and
        // the element type is read from the result.
        Type collectionType = Util.resolve(type, Collection.class,
                Util.getGenericSupertype(type, Collection.class, Collection.class));
        // For a wildcard, only its first upper bound is inspected.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            // The first type argument of the parameterized collection is taken as the element
            // type.
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        // When no type arguments are available, the element type falls back to Object.
        return Object.class;
    }

    public static boolean typesEqual(Type type, Type type2) {
        Type[] upperBounds;
        Type[] lowerBounds;
        // An identity check returns early, and also makes two nulls equal.
        if (type == type2) {
            return true;
        }
        // A Class and a GenericArrayType are equal when their component types are, so
        // String[].class matches a generic array whose component is String. A non-array Class has
        // a null component type and so compares false.
        if (type instanceof Class) {
            if (!(type2 instanceof GenericArrayType)) {
                return type.equals(type2);
            }
            return typesEqual(((Class) type).getComponentType(), ((GenericArrayType) type2).getGenericComponentType());
        } else if (type instanceof ParameterizedType) {
            if (!(type2 instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            ParameterizedType parameterizedType2 = (ParameterizedType) type2;
            // For Moshi's own implementation, the typeArguments field is read directly; any other
            // ParameterizedType goes through getActualTypeArguments.
            if (parameterizedType instanceof Util.ParameterizedTypeImpl) {
                upperBounds = ((Util.ParameterizedTypeImpl) parameterizedType).typeArguments;
            } else {
                upperBounds = parameterizedType.getActualTypeArguments();
            }
            if (parameterizedType2 instanceof Util.ParameterizedTypeImpl) {
                lowerBounds = ((Util.ParameterizedTypeImpl) parameterizedType2).typeArguments;
            } else {
                lowerBounds = parameterizedType2.getActualTypeArguments();
            }
            // Owner types are compared recursively (two null owners match by identity), raw types
            // with equals, and type arguments with Arrays.equals, which uses each element's equals
            // rather than typesEqual.
            if (!typesEqual(parameterizedType.getOwnerType(), parameterizedType2.getOwnerType()) || !parameterizedType.getRawType().equals(parameterizedType2.getRawType()) || !Arrays.equals(upperBounds, lowerBounds)) {
                return false;
            }
            return true;
        } else if (type instanceof GenericArrayType) {
            // This mirrors the Class-versus-array case above with the arguments swapped, so the
            // comparison is symmetric.
            if (type2 instanceof Class) {
                return typesEqual(((Class) type2).getComponentType(), ((GenericArrayType) type).getGenericComponentType());
            }
            if (!(type2 instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType genericArrayType = (GenericArrayType) type;
            GenericArrayType genericArrayType2 = (GenericArrayType) type2;
            return typesEqual(genericArrayType.getGenericComponentType(), genericArrayType2.getGenericComponentType());
        } else if (type instanceof WildcardType) {
            if (!(type2 instanceof WildcardType)) {
                return false;
            }
            WildcardType wildcardType = (WildcardType) type;
            WildcardType wildcardType2 = (WildcardType) type2;
            // Both bound arrays must match element by element and in order.
            if (!Arrays.equals(wildcardType.getUpperBounds(), wildcardType2.getUpperBounds()) || !Arrays.equals(wildcardType.getLowerBounds(), wildcardType2.getLowerBounds())) {
                return false;
            }
            return true;
        } else if (!(type instanceof TypeVariable)) {
            return false;
        } else {
            if (!(type2 instanceof TypeVariable)) {
                return false;
            }
            TypeVariable typeVariable = (TypeVariable) type;
            TypeVariable typeVariable2 = (TypeVariable) type2;
            // Type variables match when they share the same declaring element (by identity) and
            // the same name.
            if (typeVariable.getGenericDeclaration() != typeVariable2.getGenericDeclaration() || !typeVariable.getName().equals(typeVariable2.getName())) {
                return false;
            }
            return true;
        }
    }

    public static Class<?> getRawType2(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            // The raw type is cast to Class without a check.
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A zero-length array of the component's raw type yields the array class, so
            // List<String>[] becomes List[].class.
            return Array.newInstance(getRawType2(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable is erased to Object, and its bounds are not consulted.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A wildcard reduces to its first upper bound: ? extends Number gives Number, and ?
            // super Integer, whose upper bound is Object, gives Object.
            return getRawType2(((WildcardType) type).getUpperBounds()[0]);
        }
        // A null type is reported by the name "null" so the message can still be built before the
        // exception is thrown.
        String name = type == null ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + name);
    }

    public static Util.ParameterizedTypeImpl newParameterizedType(Class<?> cls, Type... typeArr) {
        if (typeArr.length != 0) {
            // The owner type is left null, and an empty argument list is rejected.
            return new Util.ParameterizedTypeImpl(null, cls, typeArr);
        }
        throw new IllegalArgumentException("Missing type arguments for " + cls);
    }
}
