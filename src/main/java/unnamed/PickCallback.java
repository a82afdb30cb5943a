package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.module.ocr.base.CaptureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A picked picture goes to the crop view of the capture screen, like a taken one. */
public final class PickCallback implements Function2<Bitmap, Integer, Unit> {
    public final CaptureActivity activity;

    public PickCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Bitmap bitmap, Integer rotation) {
        if (bitmap == null) {
            com.blankj.utilcode.util.ToastUtils.showShort("无法打开文件");
        } else {
            CaptureActivity.showCropView(activity, bitmap, rotation);
        }
        return Unit.INSTANCE;
    }
}
