package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.business.common.security.verification.SlideVerifyDialog;

/**
 * The captcha page's close button: hands the close to the dialog's close callback, on the main
 * thread (the page calls from a WebView thread). type is the action; 1 is the only one.
 */
public final class DialogAction implements Runnable {
    public final SlideVerifyDialog dialog;
    public final int type;

    public DialogAction(SlideVerifyDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void run() {
        ThreadUtils.runOnUiThread(dialog.getCloseCallback());
    }
}
