package unnamed;

/** Takes the result of a request; null stands for a failed one. */
public interface ResultConsumer {
    void accept(Object result);
}
