package unnamed;

/** A check that cannot pass: reports the value it was given. */
public final class Checks {
    private Checks() {
    }

    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
