/*
 * Creates instances of a requested class by calling a reflected method with the class and
 * Object.class as its two arguments, after ErrorCodes.checkInstantiable has run on the class.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodBasedResolver extends ErrorCodes {

    public final Method method;

    @Override
    public final <T> T resolve(Class<T> clazz) throws Exception {
        ErrorCodes.checkInstantiable(clazz);
        Object[] args = new Object[]{clazz, Object.class};

        // Passing null as the receiver means the method must be static. The result is cast to T
        // without a check.
        Object result = this.method.invoke(null, args);
        return (T)result;
    }

    public MethodBasedResolver(Method method) {
        super();
        this.method = method;
    }
}
