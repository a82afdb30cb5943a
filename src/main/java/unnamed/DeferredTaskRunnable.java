package unnamed;

import com.google.android.material.search.SearchView;

import java.util.Collections;

/**
 * type picks the action on target. 0 ends the preview stream callback, and other values call d()
 * on the SearchView. Rolling back the Tinker patch, which used to share this class, lives in
 * PatchRollbackTask.
 */
public final class DeferredTaskRunnable implements Runnable {
	public final int type;
	public final Object target;

	@Override
	public final void run() {
		int type = this.type;
		Object tinker = this.target;
		switch (type) {
			case 0:
				androidx.camera.view.d dVar = (androidx.camera.view.d) tinker;
				androidx.camera.view.c.a aVar = dVar.g;
				if (aVar != null) {
					((PreviewStateCallback) aVar).onStreamStopped();
					// The callback is cleared after notifying, so a second run does nothing.
					dVar.g = null;
					return;
				}
				return;
			case 1:
				((CursorHolder) tinker).getClass();
				Collections.emptyList();
				throw null;
			default:
				((SearchView) tinker).d();
				return;
		}
	}

	public DeferredTaskRunnable(Object object, int i) {
		this.type = i;
		this.target = object;
	}
}
