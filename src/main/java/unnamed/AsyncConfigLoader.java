/*
 * Defers a call to kv.a with the four stored arguments so it can run as a Callable on another
 * thread. Any throwable from that call is swallowed and replaced by a kv.a result object built
 * with -3.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class AsyncConfigLoader implements Callable {
    public final String name;
    public final Context context;
    public final ev config;
    public final int style;

    public AsyncConfigLoader(String name, Context context, ev config, int style) {
        this.name = name;
        this.context = context;
        this.config = config;
        this.style = style;
    }

    @Override
    public final Object call() throws Exception {
        try {
            return kv.a(name, context, config, style);
        } catch (Throwable t) {
            return new kv.a(-3);
        }
    }
}
