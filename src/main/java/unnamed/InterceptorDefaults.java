package unnamed;

import android.os.Bundle;

import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;

/**
 * The interceptor a capture screen was started with: put under CaptureInterceptor's class name.
 */
public final class InterceptorDefaults {
    private InterceptorDefaults() {
    }

    public static CaptureInterceptor fromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        extras.setClassLoader(CaptureInterceptor.class.getClassLoader());
        Object value = extras.getSerializable(CaptureInterceptor.class.getName());
        return value instanceof CaptureInterceptor ? (CaptureInterceptor) value : null;
    }
}
