package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/** Downloads url into localFile when subscribed, emitting the progress in percent, then completing. */
public final class DownloadOnSubscribe implements ObservableOnSubscribe<Integer> {
    private final String url;
    private final File localFile;

    public DownloadOnSubscribe(String url, File localFile) {
        this.url = url;
        this.localFile = localFile;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        DownloadUtil.downloadFile(url, localFile, emitter::onNext, emitter::tryOnError, emitter::onComplete);
    }
}
