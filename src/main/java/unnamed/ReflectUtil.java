package unnamed;

import java.lang.reflect.Field;

/**
 * Reflection helpers for fields that a class or one of its superclasses declares, whatever their
 * visibility.
 */
public final class ReflectUtil {

    private ReflectUtil() {
    }

    /**
     * The field named name, looked up in clazz first and then up its superclasses; made
     * accessible. Throws NoSuchFieldException when no class in the chain declares it.
     */
    public static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + clazz);
    }
}
