package unnamed;

import com.tencent.tinker.lib.service.PatchResult;
import com.vallenix.android.log.logback.ExternalMarker;

/**
 * Reports a patch result on the main thread: logged under "tinker" with whether it succeeded. type is the result kind SampleResultService posts (3, a patch service result).
 */
public final class PatchResultTask implements Runnable {
    public final PatchResult result;
    public final int type;

    public PatchResultTask(PatchResult result, int type) {
        this.result = result;
        this.type = type;
    }

    @Override
    public final void run() {
        AppLogger.logger.info(ExternalMarker.create("tinker", "success", String.valueOf(result.isSuccess)),
                "onPatchResult");
    }
}
