/*
 * Marks a Message asynchronous, so it can bypass Looper synchronization barriers.
 */
package unnamed;

import android.os.Message;

public final class MessageUtil {
    public static void markAsync(Message message) {
        message.setAsynchronous(true);
    }
}
