// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// Gives the Weibo app a URI for a local file.
package com.sina.weibo.sdk.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return Uri.fromFile(file);
    }
}
