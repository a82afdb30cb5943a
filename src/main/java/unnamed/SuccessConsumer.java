package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * The success callback of an Rx subscription: hands the value to the given function, or drops it
 * when there is none.
 */
public final class SuccessConsumer implements Consumer<Object> {
    public final Function1<Object, ?> onSuccess;

    public SuccessConsumer() {
        this(null);
    }

    public SuccessConsumer(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void accept(Object value) {
        if (onSuccess != null) {
            onSuccess.invoke(value);
        }
    }
}
