/*
 * Runs one of several deferred actions chosen by id, each on its own source and target objects. Id
 * 0 notifies a session state callback of a capture session, id 2 enqueues a runnable on a task
 * queue, and ids outside 0 to 2 rework the constraints of a share panel's layout.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public final class DispatchRunnable2 implements Runnable {
    public final Object target;
    public final int id;
    public final Object source;

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                InjectedSurface.SessionReadyListener sessionReadyListener = (InjectedSurface.SessionReadyListener) this.source;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.target;
                SessionCallbackCompat.notifyCallback(sessionReadyListener.stateCallback, cameraCaptureSession);
                return;
            case 1:
                ((GeneralUtils) this.source).getClass();
                throw null;
            case 2:
                TaskQueue taskQueue = (TaskQueue) this.source;
                Runnable runnable = (Runnable) this.target;
                Intrinsics.checkNotNullParameter(taskQueue, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // Draining only happens after a successful offer. A queue that refuses the
                // runnable makes this throw IllegalStateException instead of dropping the runnable
                // silently.
                if (taskQueue.tasks.offer(runnable)) {
                    taskQueue.drain();
                    return;
                } else {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
            default:
                SharePanel sharePanel = (SharePanel) this.source;
                ConstraintLayout constraintLayout = (ConstraintLayout) this.target;
                int defaultMode = SharePanel.DEFAULT_MODE;
                // updateLayout runs first, before any constraint-set work on the same layout.
                sharePanel.updateLayout(constraintLayout, false);
                androidx.constraintlayout.widget.a constraintSet = new androidx.constraintlayout.widget.a();
                constraintSet.f(constraintLayout);
                int appContainerId = ViewIds2.share_app_container;
                constraintSet.e(appContainerId, 3);
                int cancelId = ViewIds2.share_cancel;
                constraintSet.g(appContainerId, 4, cancelId, 3);
                constraintSet.e(cancelId, 3);
                // The margin is 10 dp converted to pixels.
                int margin = Dp.dpToPx(10);
                HashMap<Integer, androidx.constraintlayout.widget.a.a_2> constraints = constraintSet.f;
                // Creates the cancel view's entry when it is missing, so the layout values below
                // are written to an entry that stays in the set.
                if (!constraints.containsKey(cancelId)) {
                    constraints.put(cancelId, new androidx.constraintlayout.widget.a.a_2());
                }
                androidx.constraintlayout.widget.a.a_2 constraint = constraints.get(cancelId);
                if (constraint != null) {
                    androidx.constraintlayout.widget.a.b layout = constraint.e;
                    layout.p = 0;
                    layout.o = -1;
                    layout.q = -1;
                    layout.r = -1;
                    layout.s = -1;
                    layout.J = margin;
                }
                constraintSet.b(constraintLayout);
                return;
        }
    }

    /**
     * Arguments come in the order id, source, target. The types that source and target must have
     * depend on id and are enforced only by the casts in run.
     */
    public DispatchRunnable2(int id, Object source, Object target) {
        this.id = id;
        this.source = source;
        this.target = target;
    }
}
