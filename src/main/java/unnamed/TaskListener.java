package unnamed;

/** Told how a queued task ended, on the task's thread. */
public interface TaskListener {
    void onSuccess();

    void onFailure(Throwable error);
}
