package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.ocr.base.CaptureView;
import com.vallenix.android.module.ocr.base.PickAndCaptureView;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

public final class CaptureCallbacks implements ResultListener, FileConsumer {

    public final Object owner;

    public CaptureCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(final Object result) {
        PickAndCaptureView owner = (PickAndCaptureView) this.owner;
        final ActivityResult result2 = (ActivityResult) result;

        // A cancelled result or one without data is ignored.
        if (result2.getResultCode() != Activity.RESULT_OK || result2.getData() == null) {
            return;
        }
        Uri uri = result2.getData().getData();
        final File resolve = UriFileResolver.resolve(uri);
        // A null file or an empty absolute path both mean the Uri could not be mapped to a
        // readable file.
        if (resolve == null || StringUtils.isEmpty(resolve.getAbsolutePath())) {
            ToastUtils.showShort("无法打开文件");
            return;
        }
        String mimeType = CoroutineLauncher.getMimeType(resolve);
        // The match is case-insensitive, so a MIME type such as "VIDEO/mp4" is rejected too.
        if (StringHelper.contains(mimeType, "video", false)) {
            ToastUtils.showLong("不支持视频格式");
            return;
        }
        // BitmapFactory returns null when the file cannot be decoded, and that null is passed on
        // to the result callback unchanged.
        final Bitmap bitmap = BitmapFactory.decodeFile(resolve.getAbsolutePath());

        CaptureView.OrientationListener state = owner.orientationListener;
        // Without an orientation listener the orientation defaults to 0.
        final Integer orientation = state != null ? state.orientation : 0;
        owner.getResultCallback().invoke(bitmap, orientation);
    }

    @Override
    public void accept(Object result) {
        Context context = (Context) this.owner;
        final File file = (File) result;
        // A null or missing file is ignored without any message.
        boolean b = file != null && file.exists();
        if (b) {
            TinkerInstaller.onReceiveUpgradePatch(context, file.getAbsolutePath());
        }
    }
}
