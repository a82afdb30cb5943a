// Stand-in for the Huawei AppGallery Connect SDK (no registry serves it): the app's options; none
// are configured here.
package com.huawei.agconnect;

public interface AGConnectOptions {
    String getString(String path);
}
