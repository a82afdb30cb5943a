// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// Shared images.
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

public class MultiImageObject extends MediaObject {
    public ArrayList<Uri> imageList;
}
