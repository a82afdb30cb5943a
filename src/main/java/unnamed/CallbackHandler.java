/*
 * Sends compression results to a listener on the thread of the given Looper by turning message
 * codes into listener calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public final class CallbackHandler extends Handler {
    public final CompressListener listener;

    public CallbackHandler(Looper looper, ShareCompressListener
        listener) {
        super(looper);
        this.listener = listener;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 101 carries the result list in obj. Code 102 carries an error code in arg1 and
            // passes no message text.
            case 101:
                this.listener.onSuccess((ArrayList) msg.obj);
                return;
            case 102:
                this.listener.onFailure(msg.arg1, (String) null);
                return;
            default:
                // Any other code goes to the base Handler.
                super.handleMessage(msg);
        }
    }
}
