/*
 * Application entry class that passes TinkerApplication the real application class and loader
 * class by name, plus 15 and three false flags.
 */
package com.vallenix.android.wuniu;

import com.tencent.tinker.loader.app.TinkerApplication;

public class UniTinkerApplication extends TinkerApplication {
    public UniTinkerApplication() {
        super(15,
                "com.vallenix.android.wuniu.UniApplication",
                "com.vallenix.android.business.upgrade.hotfix.FbTinkerLoader",
                false, false, false);
    }
}
