/*
 * A Runnable that holds a TaskRecord. run only reads the field and calls getClass on it, which
 * throws NullPointerException if the target is null.
 */
package unnamed;

public final class ObjectRunnable implements Runnable {
    public final TaskRecord target;

    public ObjectRunnable(TaskRecord taskRecord) {
        this.target = taskRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskRecord taskRecord = this.target;
        taskRecord.getClass();
    }
}
