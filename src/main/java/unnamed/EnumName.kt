package unnamed

/**
 * The JSON string for one enum constant.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class EnumName(val name: String)
