package unnamed

/**
 * The crash reporting service (BuglyFree is the Bugly one).
 */
interface CrashReporter {
    fun init(appId: String, appKey: String)

    fun setUserData(key: String, value: String)

    fun postException(thread: Thread, tr: Throwable, map: MutableMap<String, String>?)
}
