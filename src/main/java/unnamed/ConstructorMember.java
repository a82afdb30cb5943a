/*
 * Reflection wrapper that exposes a Java constructor as a member with value and type parameters.
 * Value parameters are built from the generic parameter types, aligned with the parameter
 * annotations, and passed with the varargs flag to the inherited buildValueParameters.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ConstructorMember extends ReflectedMember implements ConstructorElement {
    public final Constructor<?> constructor;

    public ConstructorMember(Constructor<?> member) {
        super();
        this.constructor = member;
    }

    @Override
    public final Member getMember() {
        return this.constructor;
    }

    @Override
    public final List<ValueParameterElement> getValueParameters() {
        Constructor<?> constructor = this.constructor;
        Type[] types = constructor.getGenericParameterTypes();
        KotlinChecks.checkValueNotNull(types, "types");
        if (types.length == 0) {
            // With no generic parameter types there are no value parameters, so the shared empty
            // list is returned.
            return EmptyList.INSTANCE;
        }

        Class<?> declaringClass = constructor.getDeclaringClass();
        // A non-static inner class takes its outer instance as the first parameter.
        if (declaringClass.getDeclaringClass() != null && !Modifier.isStatic(declaringClass.getModifiers())) {
            // Example: for an inner class Outer.Inner(String), the types [Outer, String] become
            // [String].
            types = (Type[]) ArrayCopies.copyRange(1, types.length, types);
        }

        Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
        // Fewer annotation rows than types cannot be aligned, so the signature is rejected.
        if (parameterAnnotations.length < types.length) {
            throw new IllegalStateException("Illegal generic signature: " + constructor);
        }
        Annotation[][] annotationsStartingFromIndex;
        if (parameterAnnotations.length > types.length) {
            // Extra annotation rows are dropped from the front, keeping the last types.length
            // rows; with 3 rows and 2 types, rows 1 and 2 remain.
            annotationsStartingFromIndex = (Annotation[][]) ArrayCopies.copyRange(parameterAnnotations.length - types.length, parameterAnnotations.length, parameterAnnotations);
        } else {
            annotationsStartingFromIndex = parameterAnnotations;
        }

        boolean isVarArgs = constructor.isVarArgs();
        return buildValueParameters(types, annotationsStartingFromIndex, isVarArgs);
    }

    @Override
    public final ArrayList getTypeParameters() {
        TypeVariable[] typeParameters = this.constructor.getTypeParameters();
        KotlinChecks.checkValueNotNull(typeParameters, "member.typeParameters");
        ArrayList list = new ArrayList<>(typeParameters.length);
        for (TypeVariable variable : typeParameters) {
            list.add(new ReflectedTypeParameter(variable));
        }
        return list;
    }

}
