/*
 * Recycles resources either directly or by posting them to a main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class RecycleDispatcher {
    public boolean isRecycling;

    // Recycles directly unless a recycle is already running or posting is forced.
    public final synchronized void recycle2(Resource<?> resource, boolean force) {
        if (isRecycling || force) {
            handler.obtainMessage(1, resource).sendToTarget();
            return;
        }

        // recycle is synchronized and therefore reentrant, so a nested call made from inside
        // resource.recycle() on this thread sees the flag and posts instead.
        isRecycling = true;
        resource.recycle();
        isRecycling = false;
    }

    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // Other message codes return false so the Handler's own handling still runs.
            if (message.what == 1) {
                Resource<?> resource = (Resource<?>) message.obj;
                resource.recycle();
                return true;
            } else {
                return false;
            }
        }
    }
}
