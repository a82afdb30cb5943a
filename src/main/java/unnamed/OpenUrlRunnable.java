/*
 * Opens the URL with an ACTION_VIEW intent started from the held context. If no activity can take
 * the intent, it shows a short toast with the no-browser tip instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Opens url in the system's browser from context; without a browser it toasts that none was found.
 */
public final class OpenUrlRunnable implements Runnable {

    public final String url;
    public final Context context;

    public OpenUrlRunnable(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public void run() {
        String url = this.url;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the start succeed when the context is not an activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e1) {
            int tipNoBrowser = StringResIds.tip_no_browser;
            String tipText;
            try {
                tipText = Utils.getApp().getString(tipNoBrowser);
            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
                // If the tip resource is not found, the toast shows the resource id's number as
                // text rather than failing.
                tipText = String.valueOf(tipNoBrowser);
            }
            ToastUtils.showShort(tipText);
        }
    }
}
