package unnamed;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

/** Rolls the loaded Tinker patch back (run after the screen went off, see TinkerRollbackListener). */
public final class PatchRollbackTask implements Runnable {
    public final Tinker tinker;

    public PatchRollbackTask(Tinker tinker) {
        this.tinker = tinker;
    }

    @Override
    public final void run() {
        ShareTinkerLog.i("Tinker.FBTinkerManager", "execute tinker rollbackPatch");
        tinker.rollbackPatch();
    }
}
