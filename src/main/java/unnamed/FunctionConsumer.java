/*
 * Adapts a Bw callback to ValueConsumer by passing each accepted value to the callback's invoke
 * method.
 */
package unnamed;

public final class FunctionConsumer implements ValueConsumer {
    public final Bw callback;

    public FunctionConsumer(Bw callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        Bw function = this.callback;
        SC.f(function, "$tmp0");
        function.invoke(obj);
    }
}
