package unnamed;

import android.app.Application;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

/**
 * The app's Tinker patch listener, handed to TinkerInstaller.install by UniApplication.
 */
public final class FbPatchListener extends DefaultPatchListener {
    public FbPatchListener(Application application) {
        super(application);
    }
}
