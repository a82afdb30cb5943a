package unnamed;

/** The task executor that a task record gets when none is named. */
public final class DefaultTaskExecutor extends TaskExecutor {
}
