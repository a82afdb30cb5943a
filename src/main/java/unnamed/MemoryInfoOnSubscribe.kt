package unnamed

import com.vallenix.android.util.MemoryInfoCollector
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Collects the memory info on the subscribing thread, hands it to callback, then completes. */
class MemoryInfoOnSubscribe(private val callback: (MutableMap<String, String>) -> Unit) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        callback(MemoryInfoCollector.buildMemoryInfo())
        emitter.onComplete()
    }
}
