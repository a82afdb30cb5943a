/*
 * Builds a Typeface on API 28 and above through reflection on
 * Typeface.createFromFamiliesWithDefault. The first method finds and opens that method for a given
 * font-family class. The second wraps one family object in a one-element array of fontFamilyClass
 * and invokes the base class's createFromFamiliesMethod statically.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(28)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class TypefaceCreator extends TypefaceCompatBase {
    @Override
    public final Method getCreateFromFamiliesMethod(Class<?> cls) throws NoSuchMethodException {
        Class<Typeface> cls2 = Typeface.class;
        // The first parameter type is the array class of cls, taken from a one-element array
        // instance; the lookup throws NoSuchMethodException unless the parameter list matches
        // exactly.
        Method declaredMethod = cls2.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                Array.newInstance(cls, 1).getClass(),
                String.class,
                Integer.TYPE,
                Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createFromFamilies(Object obj) {
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            // The call is static, with a null receiver, and passes "sans-serif" and -1 for both
            // ints; any reflection failure is rethrown as an unchecked RuntimeException.
            return (Typeface) createFromFamiliesMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
