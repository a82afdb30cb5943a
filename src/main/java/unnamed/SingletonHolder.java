/*
 * Holds lazily created shared instances and a rounding helper that rejects NaN; lock and unlock do
 * nothing. Each getter first reads the instance without locking and returns it if set. Otherwise
 * it locks on the target class, checks again and creates the instance there. getMainHandlerHolder
 * stores a MainThreadExecutor built on a Handler for the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class SingletonHolder implements Lockable {
    public static final int roundToInt(float value) {
        // NaN has no integer value, so it is rejected. Other values go to Math.round, which rounds
        // halves up (2.5 gives 3, -2.5 gives -2) and maps infinities to Integer.MIN_VALUE or
        // MAX_VALUE.
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else {
            return Math.round(value);
        }
    }

    @Override
    public void lock() {

    }

    @Override
    public void unlock() {

    }

    @NonNull
    public static ViewConfigCache getViewConfigCache() {
        if (ViewConfigCache.instance != null) {
            return ViewConfigCache.instance;
        }
        // The second check inside the lock covers a thread that created the instance between the
        // first read and this thread taking the lock.
        synchronized (ViewConfigCache.class) {
            if (ViewConfigCache.instance != null) {
                return ViewConfigCache.instance;
            }
            ViewConfigCache.instance = new ViewConfigCache();
            return ViewConfigCache.instance;
        }
    }

    @NonNull
    public static ResultCache getResultCache() {
        if (ResultCache.instance != null) {
            return ResultCache.instance;
        }
        synchronized (ResultCache.class) {
            if (ResultCache.instance != null) {
                return ResultCache.instance;
            }
            ResultCache.instance = new ResultCache();
            return ResultCache.instance;
        }
    }

    @NonNull
    public static ThreadPoolHolder getThreadPoolHolder() {
        if (ThreadPoolHolder.instance != null) {
            return ThreadPoolHolder.instance;
        }
        synchronized (ThreadPoolHolder.class) {
            if (ThreadPoolHolder.instance != null) {
                return ThreadPoolHolder.instance;
            }
            ThreadPoolHolder.instance = new ThreadPoolHolder();
            return ThreadPoolHolder.instance;
        }
    }

    @NonNull
    public static MainThreadExecutor getMainHandlerHolder() {
        if (MainHandlerHolder.instance != null) {
            return MainHandlerHolder.instance;
        }
        synchronized (MainHandlerHolder.class) {
            if (MainHandlerHolder.instance != null) {
                return MainHandlerHolder.instance;
            }
            // The Handler is bound to the main looper whichever thread calls this getter first.
            MainHandlerHolder.instance = new MainThreadExecutor(new Handler(Looper.getMainLooper()));
            return MainHandlerHolder.instance;
        }
    }

    /**
     * Two separate instances; because lock and unlock are empty, either works as a no-op Lockable.
     */
    public static final SingletonHolder SHARED = new SingletonHolder();
    public static final SingletonHolder DEFAULT = new SingletonHolder();
}
