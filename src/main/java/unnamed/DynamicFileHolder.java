/*
 * Holds one DynamicFile together with a mutable list of DownloadCallback objects. The list starts
 * empty on construction.
 */
package unnamed;

import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicFileHolder {
    public final DynamicFile file;
    public final ArrayList<DownloadCallback> pending;

    public DynamicFileHolder(DynamicFile dynamicFile) {
        Intrinsics.checkNotNullParameter(dynamicFile, "dynamicFile");
        this.file = dynamicFile;
        this.pending = new ArrayList<>();
    }
}
