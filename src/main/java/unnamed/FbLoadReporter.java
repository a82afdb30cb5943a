package unnamed;

import android.app.Application;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

/**
 * The app's Tinker load reporter, handed to TinkerInstaller.install by UniApplication.
 */
public final class FbLoadReporter extends DefaultLoadReporter {
    public FbLoadReporter(Application application) {
        super(application);
    }
}
