package unnamed

import io.reactivex.SingleEmitter

/** Work done ahead of need; it reports on the emitter when it is done. */
interface PreloadTask {
    fun preload(emitter: SingleEmitter<Boolean>)
}
