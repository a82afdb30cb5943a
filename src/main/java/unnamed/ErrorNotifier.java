/*
 * Runnable that, each time it runs, calls onError() on the SessionConfig.c listener given to its
 * constructor, so the error report can be scheduled through an executor or handler.
 */
package unnamed;

import androidx.camera.core.impl.SessionConfig;

public final class ErrorNotifier implements Runnable {
    public final SessionConfig.c errorListener;

    public ErrorNotifier(SessionConfig.c errorListener, SessionConfig sessionConfig) {
        this.errorListener = errorListener;
    }

    @Override
    public final void run() {
        SessionConfig.SessionError sessionError = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
        this.errorListener.onError();
    }
}
