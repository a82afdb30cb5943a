package unnamed;

import android.graphics.RectF;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Runs the detection on the loaded model file. A detector that cannot run at all (its native
 * runtime does not load) fails this detection instead of the thread.
 */
public final class FocusRectFunction implements Function<File, SingleSource<RectF>> {
    public final Function1<File, DetectResult<RectF>> detect;

    public FocusRectFunction(Function1 detect) {
        this.detect = detect;
    }

    @Override
    public SingleSource<RectF> apply(File file) {
        DetectResult<RectF> result;
        try {
            result = detect.invoke(file);
        } catch (Throwable error) {
            return Single.error(error);
        }
        if (result instanceof Success) {
            return Single.just(((Success<RectF>) result).value);
        }
        return Single.error(new IllegalStateException("no focus rect"));
    }
}
