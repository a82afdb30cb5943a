package unnamed;

/** Holds the callback type that ActionTask dispatches on the main thread. */
public final class CallbackHost {
    private CallbackHost() {
    }

    public interface Callback {
        void dispatch();
    }
}
