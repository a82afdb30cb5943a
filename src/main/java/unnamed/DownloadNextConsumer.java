package unnamed;

import io.reactivex.functions.Consumer;

/** A PDF download's progress (kind 1: SingleFileRouter, which shows its loading dialog meanwhile). */
public final class DownloadNextConsumer implements Consumer<Integer> {
    public final Object host;
    public final int kind;

    public DownloadNextConsumer(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void accept(Integer percent) {
    }
}
