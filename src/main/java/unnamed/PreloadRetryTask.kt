package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Runs the dynamic-resource preload again, off the main thread, for the files still missing. */
class PreloadRetryTask(private val round: Int) : Runnable {
    override fun run() {
        Single.create<Boolean> { DynamicResPreloader().preload(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
    }
}
