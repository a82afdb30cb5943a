package unnamed

/**
 * The enum constant read when the JSON value matches no constant.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class EnumDefault
