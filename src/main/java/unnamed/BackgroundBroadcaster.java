/*
 * Consumer that ignores its argument and sends the broadcast action act.app.in.background through
 * the application's base context.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

public final class BackgroundBroadcaster implements ThrowingConsumer {
    public final Application application;

    public BackgroundBroadcaster(Application application) {
        this.application = application;
    }

    @Override
    public final void accept(Object obj) {
        Intent intent = new Intent("act.app.in.background");
        application.getBaseContext().sendBroadcast(intent);
    }
}
