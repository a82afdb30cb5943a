/*
 * Builds a one-line log text for an intent: its own toString, then, when it has extras, every
 * extra as key=value. Pairs are joined by ", " inside " extras: {...}", in the order the bundle's
 * key set gives them. A null intent gives the word null.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Intents for the page log.
 */
public final class IntentUtils {

    /** The intent with its extras, e.g. "Intent { cmp=... } extras: {url=..., title=...}". */
    public static String toLogString(Intent intent) {
        if (intent == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            text.append(" extras: {");
            // first keeps the separator off the front, so keys a and b print as {a=1, b=2} rather
            // than {, a=1, b=2}.
            boolean first = true;
            for (String key : extras.keySet()) {
                if (!first) {
                    text.append(", ");
                }
                first = false;
                text.append(key).append('=').append(extras.get(key));
            }
            text.append('}');
        }
        return text.toString();
    }
}
