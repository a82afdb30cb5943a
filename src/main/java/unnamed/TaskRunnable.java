/*
 * Runnable that dispatches on an int type to unrelated jobs carried in payload. Type 2 runs a
 * TaskRecord: it marks the record RUNNING, executes its request, then sets SUCCEEDED or FAILED and
 * tells the optional listener. In every outcome it removes the record's key from its executor's
 * tasks. Types other than 0 and 2 close a SlideVerifyDialog through its close callback.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

import com.vallenix.android.business.common.security.verification.SlideVerifyDialog;
import com.vallenix.taskqueue.request.Status;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object payload;

    /** Runs a queued task (type 2): its request, then its listener; the task leaves its executor. */
    public TaskRunnable(TaskRecord task) {
        this(task, 2);
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Object request = payload;
                new ImageCaptureException(0, "Request is canceled", null);
                request.getClass();
                return;
            }
            case 2: {
                TaskRecord task = (TaskRecord) payload;
                task.status = Status.RUNNING;
                try {
                    task.request.execute();
                    task.status = Status.SUCCEEDED;
                    // If onSuccess throws, the catch below marks the task FAILED and also calls
                    // onFailure.
                    if (task.listener != null) {
                        task.listener.onSuccess();
                    }
                } catch (Exception e) {
                    task.status = Status.FAILED;
                    if (task.listener != null) {
                        task.listener.onFailure(e);
                    }
                } finally {
                    // Being in finally, the key is removed even when the request or a listener
                    // throws.
                    task.executor.tasks.remove(task.key);
                }
                return;
            }
            default: {
                SlideVerifyDialog dialog = (SlideVerifyDialog) payload;
                dialog.getCloseCallback().run();
                return;
            }
        }
    }

    public TaskRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
