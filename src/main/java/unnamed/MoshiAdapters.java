package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import com.vallenix.android.common.walle.ApkChannelReader;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Route parameters: objects travel through a route url as JSON (Router.buildQuery), and
 * injectExtras fills a page's RequestParam and PathVariable fields from its extras, reading text
 * back into the field's type. Also reads the install channel (getMarket).
 */
public final class MoshiAdapters {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String toJson(Object value) {
        Class<?> type = value instanceof List ? List.class
                : value instanceof Collection ? Collection.class : value.getClass();
        if (value instanceof Collection && !((Collection) value).isEmpty()) {
            Object first = ((Collection) value).iterator().next();
            return JsonUtils.moshi.adapter(Types.newParameterizedType(type, first.getClass())).toJson(value);
        }
        return ((JsonAdapter) JsonUtils.moshi.adapter(type)).toJson(value);
    }

    /**
     * Sets each RequestParam / PathVariable field of target (its class and superclasses) whose
     * name (or the annotation's value) is a key of extras. A value of the field's type is set as
     * it is; text is parsed into numbers and booleans, or read as JSON for other types. A value
     * that cannot be read leaves the field as it was.
     */
    public static void injectExtras(Bundle extras, Object target) {
        if (extras == null || target == null) {
            return;
        }
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                String key;
                RequestParam requestParam = field.getAnnotation(RequestParam.class);
                PathVariable pathVariable = field.getAnnotation(PathVariable.class);
                if (requestParam != null) {
                    key = requestParam.value();
                } else if (pathVariable != null) {
                    key = pathVariable.value();
                } else {
                    continue;
                }
                if (key.isEmpty()) {
                    key = field.getName();
                }
                if (!extras.containsKey(key)) {
                    continue;
                }
                try {
                    Object value = convert(extras.get(key), field.getType(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(target, value);
                    }
                } catch (Exception e) {
                    android.util.Log.w("Router", "cannot set " + cls.getName() + "." + field.getName(), e);
                }
            }
        }
    }

    private static Object convert(Object value, Class<?> type, Type genericType) throws Exception {
        Class<?> boxed = box(type);
        if (value == null || boxed.isInstance(value) || !(value instanceof String)) {
            return value;
        }
        String text = (String) value;
        if (boxed == Integer.class) {
            return Integer.valueOf(text);
        } else if (boxed == Long.class) {
            return Long.valueOf(text);
        } else if (boxed == Boolean.class) {
            return Boolean.valueOf(text);
        } else if (boxed == Float.class) {
            return Float.valueOf(text);
        } else if (boxed == Double.class) {
            return Double.valueOf(text);
        } else if (boxed == Short.class) {
            return Short.valueOf(text);
        } else if (boxed == Character.class) {
            return text.isEmpty() ? null : text.charAt(0);
        } else if (Collection.class.isAssignableFrom(type)) {
            // Moshi reads List and Collection; an ArrayList field gets a copy.
            Type element = genericType instanceof ParameterizedType
                    ? ((ParameterizedType) genericType).getActualTypeArguments()[0] : Object.class;
            List<?> list = JsonUtils.moshi.<List<?>>adapter(Types.newParameterizedType(List.class, element)).fromJson(text);
            return list == null ? null : new ArrayList<>(list);
        }
        return JsonUtils.moshi.adapter(genericType).fromJson(text);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Byte.class;
    }

    /** The channel written into the installed apk's signing block, or null. */
    public static String getMarket(Context context) {
        return ApkChannelReader.readChannel(new File(context.getApplicationInfo().sourceDir));
    }
}
