// Stand-in for the Tinker hot-fix SDK (no registry serves it): the loader finds no patch and
// answers with an empty result intent.
package com.tencent.tinker.loader;

import android.content.Intent;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinkerLoader {
    public Intent tryLoad(TinkerApplication app) {
        return new Intent();
    }
}
