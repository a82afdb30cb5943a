package unnamed;

import android.app.Application;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

/**
 * The app's Tinker patch reporter, handed to TinkerInstaller.install by UniApplication.
 */
public final class FbPatchReporter extends DefaultPatchReporter {
    public FbPatchReporter(Application application) {
        super(application);
    }
}
