/*
 * Holds a Jackson JavaType and TypeFactory for subclasses. init does nothing, and getIdMechanism
 * returns f applied to the type's raw class with a null second argument.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

public abstract class TypeDescriptorBase implements Hh0 {

    public final JavaType javaType;

    public final TypeFactory typeFactory;

    public TypeDescriptorBase(JavaType javaType, TypeFactory typeFactory) {
        this.javaType = javaType;
        this.typeFactory = typeFactory;
    }

    @Override
    public final void init() {
    }

    @Override
    public final String getIdMechanism() {
        Class<?> clazz = this.javaType.getRawClass();
        return this.f(clazz, null);
    }
}
