package unnamed;

import com.vallenix.android.business.upgrade.hotfix.SampleResultService;

public final class ProcessKiller implements Runnable {
    @Override
    public final void run() {
        int flag = SampleResultService.DEFAULT_FLAG;
        // Ends this process at once; nothing queued after this runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
