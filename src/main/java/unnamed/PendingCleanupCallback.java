/*
 * Both outcomes clear the camera view's e field. A failure also passes each pending request, in
 * list order, to the queue's reset and then empties the list, so a second failure resets nothing
 * again. The list is the caller's own ArrayList, so the caller sees it emptied.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Clears the camera view's pending future; on failure also removes the pending requests from the queue.
 */
public final class PendingCleanupCallback implements ResultCallback {
  public final androidx.camera.view.a cameraView;
  public final List pending;
  public final CaptureHandle handler;

  public PendingCleanupCallback(CaptureRequestQueue queue, androidx.camera.view.a view, ArrayList pendingRequests) {
    // The field is typed as CaptureHandle but holds the queue, which onFailure casts back to
    // CaptureRequestQueue.
    this.handler = queue;
    this.cameraView = view;
    this.pending = pendingRequests;
  }

  @Override
  public final void onFailure(@NonNull Throwable throwable) {
    cameraView.e = null;
    List pend = this.pending;
    if (!pend.isEmpty()) {
      Iterator iterator = pend.iterator();
      while (iterator.hasNext()) {
        ((CaptureRequestQueue) this.handler).reset((PendingRequest) iterator.next());
      }
      pend.clear();
    }
  }

  @Override
  public final void onSuccess(@Nullable Object v) {
    this.cameraView.e = null;
  }
}
