/*
 * A Runnable that removes a camera session from both collections of its repository. It then hands
 * the callback to the session's q method and to m on the session's f field.
 */
package unnamed;

import java.util.Objects;

public final class SessionReleaseTask implements Runnable {
    @Override
    public final void run() {
        androidx.camera.camera2.internal.n session = this.session;
        androidx.camera.camera2.internal.m callback = this.callback;

        androidx.camera.camera2.internal.j repository = session.b;
        // Both removals happen under the repository's b lock, so code that also holds that lock
        // does not see the session removed from one collection but not the other.
        synchronized(repository.b) {
            repository.c.remove(session);
            repository.d.remove(session);
        }
        session.q(callback);
        // If the session's f field is null, this throws NullPointerException before m is called,
        // after q has already run.
        Objects.requireNonNull(session.f);
        session.f.m(callback);
    }

    public SessionReleaseTask(androidx.camera.camera2.internal.n session, androidx.camera.camera2.internal.m callback) {
        this.session = session;
        this.callback = callback;
    }

    public final androidx.camera.camera2.internal.n session;
    public final androidx.camera.camera2.internal.m callback;

}
