package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * The error callback of an Rx subscription: hands the error to the given function, or logs it
 * when there is none, so that it never reaches RxJava's undeliverable-error handler.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Function1<Throwable, ?> onError;

    public ErrorConsumer() {
        this(null);
    }

    public ErrorConsumer(Function1 onError) {
        this.onError = onError;
    }

    @Override
    public void accept(Throwable throwable) {
        if (onError != null) {
            onError.invoke(throwable);
        } else {
            ErrorReporter.report(throwable);
        }
    }
}
