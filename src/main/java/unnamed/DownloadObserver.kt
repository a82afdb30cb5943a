package unnamed

import com.vallenix.android.lib.dynamic.res.download.DownloadEndTask
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File

/** Ends the download's task, then tells every callback that waits on the file. */
internal class DownloadObserver(private val holder: DynamicFileHolder, private val task: DownloadEndTask) :
    SingleObserver<File> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(file: File) {
        task.run()
        holder.pending.forEach { it.onSuccess(file) }
    }

    override fun onError(e: Throwable) {
        task.run()
        holder.pending.forEach { it.onError(e) }
    }
}
