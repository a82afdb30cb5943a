/*
 * Bridges two kinds of callback to one host object held as a KeyEvent.Callback. Permission results
 * treat the host as an AbsOcrActivity: a grant marks it resumed and starts its preview, and a
 * denial shows an alert asking for camera permission, with a CameraPermissionCallback attached.
 * commitContent treats the host as a View. It repackages content from the input method as a
 * ClipData payload and hands it to the view's receive-content handling.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.vallenix.android.app.ui.dialog.DefaultAlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.base.AbsOcrActivity;

public final class InputContentCallback implements PermissionCallback2, PermissionCallback {

    /**
     * The same object is cast to AbsOcrActivity in one path and to View in the other, so each path
     * needs the host to be of that type.
     */
    public final KeyEvent.Callback target;

    public InputContentCallback(KeyEvent.Callback callback) {
        this.target = callback;
    }

    @Override
    final public void onCleared() {
    }

    @Override
    final public void onPermissionResult(boolean granted) {
        AbsOcrActivity ocrActivity;
        ocrActivity = (AbsOcrActivity) this.target;
        if (granted) {
            // resumed is set before the preview start is attempted.
            ocrActivity.resumed = true;
            ocrActivity.startPreviewIfReady();
        } else {
            int n = AbsOcrActivity.ZERO;
            PermissionHelper.getInstance();
            DialogManager dialogManager = ocrActivity.dialogManager;
            CameraPermissionCallback callback = new CameraPermissionCallback(ocrActivity);
            // The alert says the feature needs camera permission and offers buttons to request it
            // or to exit. The callback receives the user's choice.
            new DefaultAlertDialog(ocrActivity, dialogManager, null, "此功能需要允许拍照权限", "申请权限", "退出", 17, true, callback).show();
        }
    }

    final public boolean commitContent(ContentInfoCompat contentInfo, int flags, Bundle extras) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and later, flag bit 1 asks for read permission on the content URI to be
        // requested before the content is used.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.impl.requestPermission();
            }
            catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                // If the permission request throws, the content is rejected and false is returned.
                return handled;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.impl.getInputContentInfo();
            // The caller's Bundle is copied rather than changed, and a new Bundle is made when
            // none was given.
            extras = extras == null ? new Bundle() : new Bundle(extras);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ContentInfoCompat.Impl impl = contentInfo.impl;
        // Builds a single-item clip that holds the content URI and carries the content's
        // description.
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        Value.Builder builder;
        // The builder depends on the API level: 31 and later use BuilderApi31, older levels use
        // BuilderCompat, and both get the same clip and source value 2.
        if (sdkInt >= 31) {
            builder = new Value.BuilderApi31(clipData, 2);
        } else {
            builder = new Value.BuilderCompat(clipData, 2);
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(extras);
        // A null return counts as fully handled. Any returned value leaves the result false.
        if (ViewCompatWrapper.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }
}
