package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs queued tasks on a small thread pool: tasks by key, numbered in the order they are queued.
 */
public class TaskExecutor {
    public final Map<Long, TaskRecord> tasks = new ConcurrentHashMap<>();
    public final AtomicLong sequence = new AtomicLong();
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public final Pool pool = new Pool();
    }

    public static final class Pool {
        public final ExecutorService executor = Executors.newFixedThreadPool(3);
    }
}
