// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// A shared local video.
package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject extends MediaObject {
    public Uri videoPath;
}
