/*
 * Turns an Intent, a context and an integer argument into a BaseMode push message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

public interface MessageParser<Type> {
    BaseMode parseMessage(Context context, int i, Intent intent);
}
