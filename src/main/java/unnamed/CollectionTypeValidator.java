/*
 * Moshi factory that only checks declared collection types. When a type's raw class is a concrete
 * List, Set or Map implementation rather than the interface itself, it logs an error. It always
 * returns null, so Moshi moves on to other factories; for example, ArrayList is logged and List is
 * not.
 */
package unnamed;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 检查集合类型是否以接口声明，不提供适配器
 */
public final class CollectionTypeValidator implements JsonAdapter.Factory {

  @Override
  public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    Class<?> rawType = TypeUtils.getRawType2(type);
    if (List.class.isAssignableFrom(rawType) && !Intrinsics.areEqual(rawType, List.class) ||
        Set.class.isAssignableFrom(rawType) && !Intrinsics.areEqual(rawType, Set.class) ||
        Map.class.isAssignableFrom(rawType) && !Intrinsics.areEqual(rawType, Map.class)) {
      Log.e("Json", type + " 集合类型使用接口（List、Set、Map），不应该是具体的实现类");
    }
    return null;
  }

}
