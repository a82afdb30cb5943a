/*
 * A Supplier whose get never returns: every call throws a new JsonIOException carrying the message
 * given at construction.
 */
package unnamed;

import com.google.gson.JsonIOException;

public final class JsonErrorProvider implements Supplier<Object> {
    public final String message;

    public JsonErrorProvider(String msg) {
        this.message = msg;
    }

    @Override
    public final Object get() {
        throw new JsonIOException(message);
    }
}
