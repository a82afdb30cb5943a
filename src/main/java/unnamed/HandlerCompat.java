/*
 * Wraps Handler.createAsync (API 28), giving a Handler whose messages are asynchronous and so not
 * held back by synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

@RequiresApi(28)
public final class HandlerCompat {
    @DoNotInline
    public static final Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
