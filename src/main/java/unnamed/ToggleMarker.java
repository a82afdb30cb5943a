package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime on/off flag for annotation types, methods and fields; on by default.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface ToggleMarker {
  // Defaults to true, so a bare @ToggleMarker reads as switched on.
  boolean value() default true;
}
