package unnamed;

import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.wuniu.common.user.UserLogic;

import kotlin.Unit;

/**
 * The app's runtime (BaseRuntime.runtime, set by UniApplication). Request errors that reach
 * ErrorReporter.handler go to handleError, so a 401 logs the user out and opens the login page.
 */
public final class Runtime extends BaseRuntime {

    public static final Runtime instance = new Runtime();

    private Runtime() {
        ErrorReporter.handler = (code, throwable) -> {
            handleError(code, throwable);
            return Unit.INSTANCE;
        };
    }

    @Override
    public void logout() {
        UserLogic.INSTANCE.logout();
    }
}
