/*
 * Creates instances by reflectively calling a stored static method with the requested class and a
 * resource id, after ErrorCodes.validateClass checks the class.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveFactory extends ErrorCodes {
    @Override
    public final <T> T newInstance(Class<T> clazz) throws Exception {
        ErrorCodes.validateClass(clazz);
        Object[] args = new Object[]{clazz, this.resourceId};
        // The null receiver requires the method to be static. The result is cast to T unchecked,
        // so a wrong type shows up only where the caller uses it.
        Object result = this.method.invoke((Object)null, args);
        return (T) result;
    }
    public ReflectiveFactory(int resourceId, Method method) {
        this.method = method;
        this.resourceId = resourceId;
    }

    public final Method method;
    public final int resourceId;
}
