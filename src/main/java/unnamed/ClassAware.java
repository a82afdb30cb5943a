/*
 * A KotlinBase type that reports the Class it targets through getTargetClass.
 */
package unnamed;

public interface ClassAware extends KotlinBase {
    Class<?> getTargetClass();
}
