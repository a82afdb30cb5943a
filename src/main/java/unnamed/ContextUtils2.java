/*
 * Resolves contexts through the application context while keeping the caller's attribution tag on
 * API 30 and later. getSafeContext returns the application context, retagged when the caller has a
 * tag. getApplication starts from that context and unwraps ContextWrapper base contexts until it
 * reaches an Application. It returns null if the chain ends first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class ContextUtils2 {

    /**
     * Keeps the API 30 calls separate so they are only reached behind an SDK_INT check.
     */
    @RequiresApi(30)
    public static final class Api30Impl {
        @DoNotInline
        @NonNull
        public static Context createAttributionContext(@NonNull Context context, @Nullable String str) {
            return context.createAttributionContext(str);
        }

        @DoNotInline
        @Nullable
        public static String getAttributionTag(@NonNull Context context) {
            return context.getAttributionTag();
        }
    }

    @NonNull
    public static Context getSafeContext(@NonNull Context context) {
        String attributionTag;
        Context applicationContext = context.getApplicationContext();
        int i = Build.VERSION.SDK_INT;
        // Below API 30, or when the given context has no tag, the bare application context is
        // returned.
        return (i < 30 || (attributionTag = Api30Impl.getAttributionTag(context)) == null) ? applicationContext : Api30Impl.createAttributionContext(applicationContext, attributionTag);
    }

    @Nullable
    public static Application getApplication(@NonNull Context context) {
        Context safeContext = getSafeContext(context);
        while (safeContext instanceof ContextWrapper) {
            // Application is checked before unwrapping, because it is itself a ContextWrapper.
            if (safeContext instanceof Application) {
                return (Application) safeContext;
            }
            ContextWrapper contextWrapper = (ContextWrapper) safeContext;
            safeContext = contextWrapper.getBaseContext();
            // On API 30 and up, the wrapper's attribution tag is reapplied to a base context
            // that is not itself a wrapper, so the walk through wrappers is never cut short.
            if (Build.VERSION.SDK_INT >= 30) {
                String attributionTag = Api30Impl.getAttributionTag(contextWrapper);
                if (attributionTag != null && !(safeContext instanceof ContextWrapper)) {
                    safeContext = Api30Impl.createAttributionContext(safeContext, attributionTag);
                }
            }
        }
        // Reached when a base context is not a ContextWrapper and no Application was found along
        // the way.
        return null;
    }
}
