/*
 * Closes a Resource at most once under its lock: flushes and closes the writer, releases the inner
 * resource, then notifies the callback.
 */
package unnamed;

public final class CloseTask implements Runnable {

    public final Resource owner;

    @Override
    public final void run() {
        Resource resource = this.owner;
        synchronized (resource.lock) {
            if (!resource.closed) {
                resource.writer.flush();
                resource.writer.close();
                resource.resource.release();
                resource.callback.notifyClosed();
                // Set last, so if an earlier step throws, closed stays false and a later run
                // starts again from the flush.
                resource.closed = true;
            }
        }
    }

    public CloseTask(Resource resource) {
        this.owner = resource;
    }
}
