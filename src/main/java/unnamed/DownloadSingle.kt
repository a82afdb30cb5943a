package unnamed

import com.vallenix.android.lib.dynamic.res.download.DownloadEndTask
import com.vallenix.android.lib.dynamic.res.download.DynamicResDownloader
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File

/** Downloads the holder's file (on the subscribing thread) and emits it, or the failure. */
internal class DownloadSingle(private val holder: DynamicFileHolder, private val task: DownloadEndTask) :
    SingleOnSubscribe<File> {
    override fun subscribe(emitter: SingleEmitter<File>) {
        DynamicResDownloader.downloadFile(holder.file, { emitter.onSuccess(it) }, { emitter.tryOnError(it) })
    }
}
