/*
 * Runnable that ends the current process by killing its own pid.
 */
package unnamed;

public final class ProcessKiller implements Runnable {
    @Override
    public final void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
