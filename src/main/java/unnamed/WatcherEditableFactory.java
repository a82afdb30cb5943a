package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WatcherEditableFactory extends Editable.Factory  {

    /**
     * The watcher class, or null if it could not be loaded.
     */
    @Nullable
    public static  Class<?> watcherClass;

    /**
     * Lock for the shared instance.
     */
    public static final Object instanceLock = new Object();

    @GuardedBy("INSTANCE_LOCK")
    public static volatile WatcherEditableFactory instance;

    @SuppressLint("PrivateApi")
    public WatcherEditableFactory() {
        try {
            // The class is loaded without running its static initializers. Any Throwable is
            // ignored, leaving the static field unchanged, so it stays null if no load has ever
            // worked.
            watcherClass = Class.forName(
                    "android.text.DynamicLayout$ChangeWatcher",
                    // Don't run static initializers.
                    false,
                    // Use this loader.
                    WatcherEditableFactory.class.getClassLoader());
        } catch (Throwable t) {
            // Class not available; watcherClass is left as it was.
        }
    }

    @Override
    public final Editable newEditable(@NonNull CharSequence source) {
        // The static field is read once into a local, so the null check and the use see the same
        // value.
        Class<?> watcherClass = WatcherEditableFactory.watcherClass;
        if (watcherClass != null) {
            return new La0(watcherClass, source);
        }
        return super.newEditable(source);
    }
}
