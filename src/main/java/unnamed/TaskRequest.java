package unnamed;

/** The work of a queued task. */
public interface TaskRequest {
    void execute() throws Exception;
}
