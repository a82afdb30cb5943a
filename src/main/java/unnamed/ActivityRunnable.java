package unnamed;

import com.vallenix.android.module.ocr.base.AbsOcrActivity;

/**
 * One Runnable for several jobs, chosen by type_id (0 or 1; reading the CPU info, which used to
 * share this class, lives in CpuInfoReader). args_key must have the type that case casts it
 * to, or run throws ClassCastException.
 */
public final class ActivityRunnable implements Runnable {
    public final int type_id;
    public final Object args_key;

    @Override
    public final void run() {
        switch (this.type_id) {
            case 0:
                Callbacks.invoke(((CameraEvents.CameraEventListener) this.args_key).callback);
                return;
            // type_id 1.
            default:
                AbsOcrActivity.resetCropIfDefault((AbsOcrActivity) this.args_key);
                return;
        }
    }

    public ActivityRunnable(Object obj, int i) {
        this.type_id = i;
        this.args_key = obj;
    }
}
