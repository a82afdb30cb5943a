/*
 * Runs one of four deferred actions on its target, chosen by type: perform an action, call a(),
 * close a deferrable surface, or deliver a Lottie task's result to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchRunnable4 implements Runnable {
	public final int type;
	public final Object target;

	@Override
	public final void run() {
		int i = this.type;
		Object obj = this.target;
		switch (i) {
			case 0:
				((ActionTarget) obj).performAction();
				return;
			case 1:
				((androidx.camera.core.q) obj).a();
				return;
			case 2:
				((DeferrableCameraSurface) obj).close();
				return;
			default:
				// Any type other than 0, 1 or 2 treats the target as a LottieTask.
				LottieTask lottieTask = (LottieTask) obj;
				LottieResult lottieResult = lottieTask.result;
				// Nothing happens while the task has no result.
				if (lottieResult != null) {
					// A non-null value takes precedence; the exception is read only when the value
					// is null.
					Object obj2 = lottieResult.value;
					if (obj2 != null) {
						lottieTask.notifySuccess(obj2);
						return;
					}
					Throwable th = lottieResult.exception;
					// The listener list is copied while holding the task's monitor, and each
					// listener is called from that copy with the lock still held. With no
					// listeners, the error is only logged.
					synchronized (lottieTask) {
						ArrayList arrayList = new ArrayList(lottieTask.listeners);
						if (arrayList.isEmpty()) {
							LottieLog.warning("Lottie encountered an error but no failure listener was added:", th);
							return;
						}
						Iterator it = arrayList.iterator();
						while (it.hasNext()) {
							((LottieListener) it.next()).onResult(th);
						}
						return;
					}
				}
				return;
		}
	}

	public DispatchRunnable4(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}
}
