package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Helper class that fetches and stores Typeface according to a given {@link FontRequest}.
 * Every loaded Typeface is cached using {@link TypefaceCache} and calls with the same key will
 * return the same {@link Typeface} instance.
 */
public final class FontRequestWorker {
    /**
     * Shared by every fetchFont call. Only successfully created typefaces are put here, so
     * failures are retried on each call.
     */
    public static final TypefaceCache<String, Typeface> typefaceCache = new TypefaceCache<>(16);
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object lock;
    @GuardedBy("LOCK")
    public static final ReplyMap<String, ArrayList<Consumer<FontFetchResult>>> pendingReplies;

    static {
        FontThreadFactory threadFactory = new FontThreadFactory();
        // Core 0, maximum 1 and an unbounded queue. Tasks run one at a time on a single thread
        // that ends after 10 seconds idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        fontExecutor = executor;
        lock = new Object();
        pendingReplies = new ReplyMap<>();
    }


    /**
     * @param key     The cache key of the typeface.
     * @param context The context used to query the provider.
     * @param request A {@link FontRequest} object that identifies the provider and query for the request.
     *                May not be null.
     * @param style   The typeface style
     * @return The loaded {@link Typeface}, or the result code of the failed request
     */
    @NonNull
    public static FontFetchResult fetchFont(@NonNull final String key,
                                            @NonNull final Context context, @NonNull final FontRequest request,
                                            final int style) {

        // Check the cache first
        final Typeface cachedTypeface = typefaceCache.get(key);
        if (cachedTypeface != null) return new FontFetchResult(cachedTypeface);

        FontFamilyResult fontFamilyResult;
        try {
            // A missing provider package yields result code -1.
            fontFamilyResult = FontProvider.getFontFamily(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontFetchResult(-1);
        }

        final FontInfo[] fonts = fontFamilyResult.fonts;
        int resultCode;
        // Status 0 with no fonts gives 1. Status 1 gives -2, and any other status gives -3.
        switch (fontFamilyResult.statusCode) {
            case 0:
                if (fonts == null || fonts.length == 0) {
                    resultCode = 1;
                } else {
                    resultCode = 0;
                    // The first non-zero font code wins: codes [0, 2, -1] give 2, and any negative
                    // first code gives -3.
                    for (FontInfo fontInfo : fonts) {
                        final int fontResultCode = fontInfo.resultCode;
                        if (fontResultCode != 0) {
                            // the first non-zero font result decides the outcome
                            if (fontResultCode < 0) {
                                resultCode = -3;
                                break;
                            } else {
                                resultCode = fontResultCode;
                                break;
                            }
                        }
                    }
                }
                break;
            case 1:
                resultCode = -2;
                break;
            default:
                resultCode = -3;
                break;
        }
        if (resultCode != 0) {
            // bad result code
            return new FontFetchResult(resultCode);
        }
        // A null typeface maps to -3 and is not cached.
        final Typeface typeface = TypefaceCompat.impl.createFromFontInfo(context, fonts, style);
        if (typeface != null) {
            typefaceCache.put(key, typeface);
            return new FontFetchResult(typeface);
        }
        return new FontFetchResult(-3);
    }

    /**
     * In fetchFont, resultCode is 0 exactly when typeface is set.
     */
    public static final class FontFetchResult {
        public final Typeface typeface;
        public final int resultCode;

        public FontFetchResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public FontFetchResult(@NonNull Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }
    }


}
