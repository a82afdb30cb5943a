/*
 * Shared stateless parser that reads one float from a Lottie JSON reader and multiplies it by a
 * scale; its observer callbacks are empty.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class FloatValueParser implements Observer, CompletionObserver {

    public static final FloatValueParser INSTANCE = new FloatValueParser();

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        // The value read is multiplied by the scale and boxed, e.g. 2.5 read with scale 2 returns
        // 5.0.
        return Float.valueOf(JsonUtils2.readFloat(jsonReader) * f);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
