package unnamed

/** The dynamic-resource preload's rounds: the logged index and the delay before the next retry. */
object PreloadState {
    @JvmField
    var index: Int = 0

    @JvmField
    var delayMillis: Long = 10_000L
}
