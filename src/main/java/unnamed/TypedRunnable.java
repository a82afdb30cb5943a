/*
 * Runs one of two deferred actions chosen by type: 0 releases a Surface and then its
 * SurfaceTexture, and any other value passes a Typeface to a font callback.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;

public final class TypedRunnable implements Runnable {
	public final int type;
	public final Object first;
	public final Object second;

	@Override
	public final void run() {
		int type = this.type;
		Object second = this.second;
		Object first = this.first;
		switch (type) {
			case 0:
				Surface surface = (Surface) first;
				SurfaceTexture surfaceTexture = (SurfaceTexture) second;
				// The surface is released before the texture it draws into.
				surface.release();
				surfaceTexture.release();
				return;
			default:
				((FontResources.Callback) first).onFontRetrieved((Typeface) second);
				return;
		}
	}

	public TypedRunnable(int i, Object first, Object second) {
		this.type = i;
		this.first = first;
		this.second = second;
	}
}
