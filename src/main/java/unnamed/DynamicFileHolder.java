package unnamed;

import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile;

import java.util.ArrayList;

public final class DynamicFileHolder {
    public final DynamicFile dynamicFile;
    public final ArrayList pendingList;

    public DynamicFileHolder(DynamicFile dynamicFile) {
        // dynamicFile must be non-null. pendingList always starts empty.
        Intrinsics.checkNotNullParameter(dynamicFile, "dynamicFile");
        this.dynamicFile = dynamicFile;
        this.pendingList = new ArrayList<>();
    }
}
