/*
 * Runs one of two cleanup steps on its argument, chosen by type: 0 releases a ResourceReleaser,
 * and any other value quits a HandlerThread.
 */
package unnamed;

import android.os.HandlerThread;

public final class ThreadQuitRunnable implements Runnable {
	public final int type;
	public final Object arg0;

	public ThreadQuitRunnable(Object obj, int i) {
		this.type = i;
		this.arg0 = obj;
	}

	@Override  // java.lang.Runnable
	public final void run() {
		int i = this.type;
		Object obj = this.arg0;
		switch (i) {
			case 0:
				ResourceReleaser.release((ResourceReleaser) obj);
				return;
			default:
				((HandlerThread) obj).quitSafely();
				return;
		}
	}
}
