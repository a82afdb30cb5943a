/*
 * Fills a host object's ViewBinding fields by reflection and returns the root view of the one
 * binding marked as main. bindViews first gathers the declared fields of the object's class and
 * its qualifying superclasses through collectFields. For each annotated field, inflateBinding
 * calls the field type's static inflate(LayoutInflater, ViewGroup, boolean), and the result is
 * written into the field. Any inflation failure yields null and does not abort the other fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.vallenix.android.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * ViewBinding工具类
 */
public final class ViewBindingUtil {

    public static ArrayList<Field> collectFields(Class type, Class stopClass) {
        ArrayList<Field> fields = new ArrayList<Field>();
        Field[] cLassFields = type.getDeclaredFields();
        if (cLassFields != null && cLassFields.length > 0) {
            fields.addAll(Arrays.asList(cLassFields));
        }
        // Recurses only while the superclass is stopClass or a subtype of it, so stopClass's own
        // fields are included but its ancestors' are not. Example: for C extends B extends A with
        // stopClass A, fields of C, B and A are collected, and recursion stops at A's superclass
        // Object.
        if (stopClass.isAssignableFrom(type.getSuperclass())) {
            fields.addAll(collectFields(type.getSuperclass(), stopClass));
        }
        return fields;
    }

    /**
     * 绑定多个ViewBinding
     *
     * @param stopClass  开始遍历父类的字段的stopClass
     * @return 通过{@code @ViewBinding}的<tt>mainBinding</tt>标记的Binding的根View
     */
    @SuppressWarnings("unchecked")
    public static View bindViews(Object object, Class<?> stopClass, LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        androidx.viewbinding.ViewBinding rootBinding = null;
        // The subclass's fields come first, then each superclass in turn, so bindings are inflated
        // in that order.
        ArrayList<Field> fieldList = collectFields(object.getClass(), stopClass);
        for (Field field : fieldList) {
            androidx.viewbinding.ViewBinding binding = null;
            // Only fields annotated @ViewBinding whose type is an androidx ViewBinding are filled. A failed
            // inflation stores null into the field, and that field is then skipped.
            if (field.getAnnotation(ViewBinding.class) != null && androidx.viewbinding.ViewBinding.class.isAssignableFrom(field.getType())) {
                try {
                    binding = (androidx.viewbinding.ViewBinding) inflateBinding(field.getType(), inflater, container, attachToRoot);
                    // Lets private and protected binding fields be written.
                    field.setAccessible(true);
                    field.set(object, binding);
                } catch (IllegalAccessException e) {
                    binding = null;
                }
            }
            if (Objects.isNull(binding)) {
                continue;
            }
            ViewBinding viewBinding = field.getAnnotation(ViewBinding.class);
            // Only a binding whose annotation has mainBinding true becomes the root. A second one
            // throws, so at most one main binding may exist across the class and its collected
            // superclasses.
            if (Objects.nonNull(viewBinding) && viewBinding.mainBinding()) {
                if (Objects.nonNull(rootBinding)) {
                    throw new IllegalStateException("More than one main ViewBinding declared in class " + object.getClass());
                }
                rootBinding = binding;
            }
        }
        // Returns null when no field is marked main or the main binding failed to inflate; the
        // other fields are still set on the object.
        return Objects.nonNull(rootBinding) ? rootBinding.getRoot() : null;
    }

    @Nullable
    public static <T extends androidx.viewbinding.ViewBinding> T inflateBinding(Class<?> type, LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        try {
            // Needs a public inflate with exactly these three parameter types. It is invoked with
            // a null receiver, so it only works as a static method.
            Method method = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (T) method.invoke(null, inflater, container, attachToRoot);
        } catch (Exception e) {
            return null;
        }
    }
}
