package unnamed

/**
 * Marks the field of an enum whose value is written to JSON for each constant.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class EnumKey
