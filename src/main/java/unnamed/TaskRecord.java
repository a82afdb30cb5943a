package unnamed;

import com.vallenix.taskqueue.core.Priority;
import com.vallenix.taskqueue.request.Status;

import java.util.concurrent.Future;

public final class TaskRecord {
    public final TaskRequest request;
    public final long timeoutMillis;
    public TaskListener listener;
    public final TaskExecutor executor;
    public final Priority priority;
    public int retryCount;
    public Future future;
    public Status status;
    /** The task's key in its executor, and its number in the order tasks were queued. */
    public long key;
    public long sequence;

    /**
     * Priority is always MEDIUM here. The listener, future and status fields start null and
     * retryCount starts at zero.
     */
    public TaskRecord(TaskRequest request, DefaultTaskExecutor listener, long timeoutMillis) {
        this.priority = Priority.MEDIUM;
        this.request = request;
        this.executor = listener;
        this.timeoutMillis = timeoutMillis;
    }

    /** A task queued under a key, with no time limit. */
    public TaskRecord(TaskExecutor executor, TaskRequest request, long key) {
        this.priority = Priority.MEDIUM;
        this.request = request;
        this.executor = executor;
        this.timeoutMillis = 0L;
        this.key = key;
    }
}
