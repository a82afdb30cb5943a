package unnamed;

import android.content.Context;

/** Logs the HeyTap registration start, off the main thread; the result arrives in HeytapRegisterCallback. */
public final class PushRegisterTask implements Runnable {
    private final Context context;

    public PushRegisterTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PushLog.logInfo(4, "register " + context.getPackageName());
    }
}
