/*
 * Static helpers, mostly for dynamic resource files. A file is found by name in DynamicResConfig,
 * mapped to a digest-named path under the app cache, and accepted only if that cached file passes
 * a size check against its identifier. Alongside sit a reflective field collector, a drain loop
 * that feeds queued items to a reactive-streams subscriber against a packed demand counter,
 * dp-to-pixel rounding and drawable lookup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.ResourceManagerInternal;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.upgrade.hotfix.FBTinkerManager;
import com.vallenix.android.lib.dynamic.res.DynamicResLogger;
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig;
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.functions.BooleanSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.reactivestreams.Subscriber;

@SuppressLint("RestrictedAPI")
public final class DynamicResUtils {
    public static boolean debugEnabled;

    /**
     * Returns true for an empty elements collection; each element, duplicates included, is checked
     * separately.
     */
    public static boolean containsAll(Collection collection, Collection elements) {
        for (Object element : elements) {
            if (!collection.contains(element)) {
                return false;
            }
        }
        return true;
    }

    public static File getValidFile(DynamicFile dynamicFile) {
        Intrinsics.checkNotNullParameter(dynamicFile, "dynamicFile");
        File file = getCacheFile(dynamicFile);
        boolean valid;
        // A cached file passes only if it is non-empty and its byte length, as decimal text,
        // occurs case-sensitively in the identifier, e.g. a 2048-byte file needs "2048" somewhere
        // in the identifier.
        if (file.exists() && file.length() > 0L) {
            String size = file.exists() ? String.valueOf(file.length()) : "uknown";
            if (StringsKt.contains(dynamicFile.getIdentifier(), size, false)) {
                valid = true;
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }

        if (valid) {
            return file;
        }
        // Only a file that exists but fails the check is logged; a missing file returns null
        // silently.
        if (file.exists()) {
            String message = "file verify failed! " + file.length() + " " + dynamicFile.getIdentifier();
            DynamicResLogger.log(message);
        }

        return null;
    }

    /**
     * Null both when no configured entry has this name and when its cached file fails validation.
     */
    public static File getFileByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        DynamicFile dynamicFile = findDynamicFile(name);
        File result;
        if (dynamicFile != null) {
            result = getValidFile(dynamicFile);
        } else {
            result = null;
        }

        return result;
    }

    public static File getCacheFile(DynamicFile dynamicFile) {
        Intrinsics.checkNotNullParameter(dynamicFile, "dynamicFile");
        File cacheDir = Utils.getApp().getCacheDir();
        File dir = new File(cacheDir, "dynamicRes");
        // The dynamicRes folder is created on demand so the returned path can be written to
        // directly.
        dir.mkdirs();
        String identifier = dynamicFile.getIdentifier();
        String fileName;
        try {
            // The file name is a digest of the identifier's UTF-8 bytes, so one identifier always
            // maps to one path; UTF-8 support is required of every Java platform, so the catch is
            // not expected to run.
            fileName = FBTinkerManager.getMessageDigest(identifier.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        String absolutePath = new File(dir, fileName).getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "File(getCacheDir(), MD5U\u2026identifier)).absolutePath");
        return new File(absolutePath);
    }

    public static DynamicFile findDynamicFile(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The first entry whose name matches wins; null when none does.
        for (DynamicFile file : DynamicResConfig.INSTANCE.getDynamicFiles().getFiles()) {
            if (Intrinsics.areEqual(file.getName(), name)) {
                return file;
            }
        }

        return null;
    }

    /**
     * Collects the fields of the class itself first, then those of each superclass in turn, so a
     * subclass field comes before a shadowed one of the same name.
     */
    public static ArrayList getAllDeclaredFields(Class clazz) {
        ArrayList fields = new ArrayList();
        Field[] declaredFields = clazz.getDeclaredFields();

        for (int i = 0, count = declaredFields.length; i < count; ++i) {
            Field field = declaredFields[i];
            fields.add(field);
        }

        // Interfaces and Object stop the recursion, since neither has a superclass to follow.
        if (clazz != Object.class && clazz.getSuperclass() != null) {
            fields.addAll(getAllDeclaredFields(clazz.getSuperclass()));
        }

        return fields;
    }

    // The sign bit of the state marks completion; the remaining bits hold the requested amount.
    public static boolean drain(long requested, Subscriber subscriber, ArrayDeque queue, AtomicLong state,
            BooleanSupplier isCancelled) {
        // Emission counting starts at the completion bit of requested, so emitted equals requested
        // exactly when the requested amount has been sent, e.g. MIN_VALUE|3 is reached after three
        // items.
        long emitted = requested & Long.MIN_VALUE;

        while (true) {
            // While demand remains, each round checks cancellation, then polls one item; an empty
            // queue ends the stream with onComplete and returns true.
            if (emitted != requested) {
                boolean cancelled;
                try {
                    cancelled = isCancelled.getAsBoolean();
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                    cancelled = true;
                }

                if (cancelled) {
                    return true;
                }

                Object item = queue.poll();
                if (item == null) {
                    subscriber.onComplete();
                    return true;
                }

                subscriber.onNext(item);
                ++emitted;
                continue;
            }

            // A throwing cancellation check is reported and treated as cancelled, so the loop
            // stops instead of passing the error on.
            boolean cancelled;
            try {
                cancelled = isCancelled.getAsBoolean();
            } catch (Throwable e) {
                ErrorReporter.report(e);
                cancelled = true;
            }

            if (cancelled) {
                return true;
            }

            // With demand met, an already empty queue completes the stream at once rather than
            // waiting for more requests.
            if (queue.isEmpty()) {
                subscriber.onComplete();
                return true;
            }

            // If no new demand arrived meanwhile, the amount just emitted is subtracted from the
            // state while the completion bit is kept.
            requested = state.get();
            if (requested == emitted) {
                requested = state.addAndGet(-(emitted & Long.MAX_VALUE));
                // Zero remaining demand returns false: the stream is paused, not finished, and a
                // later request has to start draining again.
                if ((requested & Long.MAX_VALUE) == 0L) {
                    return false;
                }

                // Fresh demand was added concurrently, so counting restarts from the completion
                // bit against the updated total.
                emitted = requested & Long.MIN_VALUE;
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel, e.g. 10
        // dp at density 2.625 gives 26.25 + 0.5, truncated to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        // Resolution goes through appcompat's internal resource manager; the result may be null.
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
