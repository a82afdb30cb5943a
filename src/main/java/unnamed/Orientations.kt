package unnamed

/** Kotlin forms of CommonUtils' orientation helpers. */
fun Int.degreesToOrientation(): Int = CommonUtils.degreesToOrientation(this)

fun Int.orientationToDegrees(): Float = CommonUtils.orientationToDegrees(this)
