package unnamed;

import com.vallenix.android.common.BaseRuntime;

import kotlin.jvm.functions.Function2;

/**
 * The app's handler for request errors (ErrorReporter.handler, set by UniApplication): hands the
 * HTTP code and cause to the runtime, which answers a 401 by logging out and opening the login
 * page. Returns whether the runtime handled the code.
 */
public final class DefaultReporter implements Function2<Integer, Throwable, Boolean> {

    public static final DefaultReporter instance = new DefaultReporter();

    private DefaultReporter() {
    }

    @Override
    public Boolean invoke(Integer code, Throwable throwable) {
        return BaseRuntime.getRuntime().handleError(code, throwable);
    }
}
