package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;

import com.vallenix.android.module.share.complain.ComplainActivity;

import java.util.LinkedList;

/**
 * One class serving two roles. kind only affects accept(); apply() ignores kind and always treats
 * target as a Context. The dialog dismissal that was kind 1 lives in DialogDismissConsumer.
 */
public final class TaskDispatcher implements Transformer, ResultListener {
    // Selects which action accept() performs.
    public final int kind;
    public final Object target; // 目标

    @Override
    public final void accept(Object t) {
        int i = this.kind;
        Object obj = this.target;
        // target is an ImageAdapter and t an image path string.
        switch (i) {
            default:
                ComplainActivity.ImageAdapter imageAdapter = (ComplainActivity.ImageAdapter) obj;
                String str = (String) t;
                LinkedList<String> linkedList = imageAdapter.images;
                int indexOf = linkedList.indexOf(str);
                // Only the first matching entry is removed. An unknown path leaves the list
                // unchanged and skips the refresh.
                if (indexOf >= 0) {
                    linkedList.remove(indexOf);
                    imageAdapter.refreshImages();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Context context = (Context) this.target;
        CameraX cameraX = (CameraX) obj;
        // The same static instance is returned on every call, so each call overwrites the CameraX
        // stored on it.
        androidx.camera.lifecycle.b cameraProviderSingleton = androidx.camera.lifecycle.b.f;
        cameraProviderSingleton.e = cameraX;
        ContextUtils2.getSafeContext(context);
        cameraProviderSingleton.getClass();
        return cameraProviderSingleton;
    }

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
