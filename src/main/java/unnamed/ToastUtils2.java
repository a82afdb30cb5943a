package unnamed;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts.
 */
public final class ToastUtils2 {

    public static void show(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
