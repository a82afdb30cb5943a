package unnamed;

import android.content.Context;

import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * Hands a downloaded patch file to Tinker. A null or missing file is silently ignored.
 */
public final class PatchInstaller implements Consumer<File> {
    public final Context context;

    public PatchInstaller(Context context) {
        this.context = context;
    }

    @Override
    public void accept(File file) {
        if (file != null && file.exists()) {
            TinkerInstaller.onReceiveUpgradePatch(context, file.getAbsolutePath());
        }
    }
}
