/*
 * Calls Throwable.addSuppressed by reflection and creates a PlatformRandom as the Random. The
 * Method is looked up once, in the nested holder's static initializer, when the holder is first
 * used. If no public addSuppressed(Throwable) is found, it stays null and adding is skipped.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.random.Random;

public class ThrowableHelper {
    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method method;
            Method[] throwableMethods = Throwable.class.getMethods();
            int index = 0;
            int length = throwableMethods.length;
            // method holds each candidate in turn, so it is set to null when the scan runs out.
            // Otherwise the last method in the array would be kept.
            while (true) {
                if (index >= length) {
                    method = null;
                    break;
                }
                method = throwableMethods[index];
                if (Intrinsics.a(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    // A parameter count other than one maps to null, which fails the comparison
                    // with Throwable.class.
                    Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.a(parameterType, Throwable.class)) break;
                }
                ++index;
            }
            addSuppressedMethod = method;
            // Looks up getSuppressed without keeping the result.
            int count = throwableMethods.length;
            for (index = 0; index < count && !Intrinsics.a(throwableMethods[index].getName(), "getSuppressed"); ++index) {
            }
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method m = SuppressedMethodHolder.addSuppressedMethod;
            if (m != null) {
                m.invoke(cause, exception);
            }
        } catch (Throwable e) {
            // Any failure from invoke, including InvocationTargetException, is rethrown unwrapped
            // and unchecked.
            throw sneakyThrow(e);
        }
    }

    public Random createRandom() {
        return new PlatformRandom();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is. The
        // RuntimeException return type lets a caller write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
