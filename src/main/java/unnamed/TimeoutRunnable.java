package unnamed;

import com.vallenix.android.module.ocr.utils.FocusRectGetter;
import com.vallenix.android.module.ocr.utils.OcrLoadingViewKt;

/** The focus box takes long (the model is still loading): show the page's loading. */
public final class TimeoutRunnable implements Runnable {
    public final FocusRectGetter getter;
    public final int kind;

    public TimeoutRunnable(FocusRectGetter getter, int kind) {
        this.getter = getter;
        this.kind = kind;
    }

    @Override
    public void run() {
        OcrLoadingViewKt.getLoadingView(getter.activity).show();
    }
}
