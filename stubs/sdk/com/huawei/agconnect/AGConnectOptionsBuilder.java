// Stand-in for the Huawei AppGallery Connect SDK (no registry serves it): builds the app's
// options, which hold no values here.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {
    public AGConnectOptions build(Context context) {
        return path -> "";
    }
}
