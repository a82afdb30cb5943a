/*
 * Wraps SharedPreferences so that writes are committed on a background HandlerThread while reads
 * still see them at once. write fills an editor, stores the value in pendingValues, and raises a
 * per file-and-key count in pendingCounts. It then posts a CommitTask, which commits and lowers
 * the count, dropping both entries when the count reaches zero. get and getParsed call getCached
 * first and return the pending value while its count is above zero; otherwise they read the
 * preferences. application must be set before any read or write, or getPrefs throws.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsCache {

    public static final PrefsCache instance = new PrefsCache();

    /**
     * Optional. getCached calls it with an event name, a file/key map and a message when a write
     * is pending but no value is held, which happens while a null write is waiting.
     */
    public static Function3<? super String, ? super Map<String, String>, ? super String, Unit> errorReporter;

    public static Application application;

    /**
     * Latest uncommitted value per write key (name + "--" + key), guarded by lock.
     */
    public static final LinkedHashMap pendingValues = new LinkedHashMap();

    /**
     * Number of posted CommitTasks not yet finished per write key. For example, two writes to one
     * key before the first commit give a count of 2; the first task lowers it to 1 and keeps the
     * value, so reads see the second write.
     */
    public static final LinkedHashMap pendingCounts = new LinkedHashMap();

    public static final Object lock = new Object();

    public static Handler writerHandler;

    public static HandlerThread writerThread;

    public static final class CommitTask implements Runnable {

        public final SharedPreferences.Editor editor;

        public final String writeKey;

        public CommitTask(SharedPreferences.Editor editor, String writeKey) {
            Intrinsics.checkNotNullParameter(writeKey, "writeKey");
            this.editor = editor;
            this.writeKey = writeKey;
        }

        @Override
        public final void run() {
            // The disk commit runs outside the lock, so readers are not blocked during the write.
            this.editor.commit();
            synchronized (PrefsCache.lock) {
                LinkedHashMap counts = PrefsCache.pendingCounts;
                int count = 0;
                Object value = counts.get(this.writeKey);
                if (value != null) {
                    count = ((Number) value).intValue();
                }
                if (count > 1) {
                    counts.put(this.writeKey, Integer.valueOf(count - 1));
                    return;
                }
                // The last pending write for this key has finished, so reads now go to the
                // preferences file.
                counts.remove(this.writeKey);
                PrefsCache.pendingValues.remove(this.writeKey);
            }
        }
    }

    public static final void save(String name, String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        write(name, key, value);
    }

    /**
     * The branch is chosen by the runtime type of defaultValue. For any type other than the five
     * listed, the preferences are not read and defaultValue is returned. A cached value is
     * returned as passed to write.
     */
    public static final <T> T get(String name, String key, @NonNull T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object cached = getCached(name, key);
        if (cached != null) {
            return (T) cached;
        }
        SharedPreferences prefs = getPrefs(name);
        if (defaultValue instanceof String) {
            return (T) prefs.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(prefs.getInt(key, ((Number) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return (T) Float.valueOf(prefs.getFloat(key, ((Number) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long) {
            return (T) Long.valueOf(prefs.getLong(key, ((Number) defaultValue).longValue()));
        }
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getParsed(String name, String key, Class<T> cls) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object cached = getCached(name, key);
        if (cached != null) {
            // A pending write of JSON text reads back as the object it describes.
            return cached instanceof String && cls != String.class
                    ? JsonUtils.fromJson((String) cached, cls) : (T) cached;
        }
        // A missing key reads as an empty string, so both missing and blank values give null.
        String string = getPrefs(name).getString(key, "");
        if (StringUtils.isBlank(string)) {
            return null;
        }
        return JsonUtils.fromJson(string, cls);
    }

    public static void write(String name, String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        PrefsCache prefsCache = instance;
        SharedPreferences.Editor editor = getPrefs(name).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else {
            // Values of any other type, and null, fall through to here and are stored as JSON
            // text.
            editor.putString(key, JsonUtils.toJson(value));
        }
        // For example, name "user" and key "token" give the write key "user--token".
        String writeKey = name + "--" + key;
        synchronized (lock) {
            // A null write clears the held value but is still counted, so getCached reports and
            // returns null until it commits.
            if (value != null) {
                pendingValues.put(writeKey, value);
            } else {
                pendingValues.remove(writeKey);
            }
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // The value store and the count increase happen in one critical section on the
            // reentrant lock. Otherwise an earlier task with count 1 could slip between them and
            // remove the new value.
            prefsCache.scheduleCommit(editor, writeKey);
        }
    }

    public final void scheduleCommit(SharedPreferences.Editor editor, String writeKey) {
        // Creates the writer thread first, so writerHandler is set by the time the task is posted.
        ensureWriterThread();
        synchronized (lock) {
            LinkedHashMap counts = pendingCounts;
            int count = 0;
            Object value = counts.get(writeKey);
            if (value != null) {
                count = ((Number) value).intValue();
            }
            counts.put(writeKey, Integer.valueOf(count + 1));
            Handler handler = writerHandler;
            if (handler != null) {
                handler.post(new CommitTask(editor, writeKey));
            }
        }
    }

    /**
     * Double-checked creation under this instance's monitor. A new thread is started when none
     * exists or the previous one has terminated, and the timestamp keeps thread names distinct.
     */
    public final void ensureWriterThread() {
        Thread thread = writerThread;
        Thread.State state = null;
        if (thread == null || (thread != null ? thread.getState() : null) == Thread.State.TERMINATED) {
            synchronized (this) {
                Thread current = writerThread;
                if (current != null) {
                    state = current.getState();
                }
                if (current == null || state == Thread.State.TERMINATED) {
                    HandlerThread handlerThread = new HandlerThread("sp_writer_" + System.currentTimeMillis());
                    handlerThread.start();
                    // Binding the handler to the new thread's looper makes posted CommitTasks run
                    // one at a time, in post order.
                    writerHandler = new Handler(handlerThread.getLooper());
                    writerThread = handlerThread;
                }
            }
        }
    }

    public static SharedPreferences getPrefs(String name) {
        Application context = application;
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            return sharedPreferences;
        }
        // With no application set, this never returns: the uninitialized-property error is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /** Returns the value of a write that has not been committed yet, if any. */
    public static Object getCached(String name, String key) {
        String writeKey = name + "--" + key;
        synchronized (lock) {
            Object count = pendingCounts.get(writeKey);
            if (count == null) {
                count = 0;
            }
            // A positive count means a write is still pending, so the file may be stale and only
            // the held value is current.
            if (((Number) count).intValue() > 0) {
                LinkedHashMap values = pendingValues;
                if (values.containsKey(writeKey)) {
                    return values.get(writeKey);
                }
                Function3<? super String, ? super Map<String, String>, ? super String, Unit> reporter = errorReporter;
                if (reporter != null) {
                    Map<String, String> details = MapsKt.mapOf(new Pair<>("file", name), new Pair<>("key", key));
                    reporter.invoke("sp_read", details, "read sp before commit finished and no value found in cache");
                }
            }
            return null;
        }
    }
}
