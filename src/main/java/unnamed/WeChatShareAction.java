/*
 * Offers sharing through WeChat. It is available only when the app is installed and reports a
 * supported API value above a fixed threshold, and sharing delegates to WeChatShareHelper with the
 * info and 0.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WeChatShareAction extends BaseShareAction {

    @Override
    public final boolean isAvailable() {
        IWXAPI api = WeChatShareHelper.getApi();
        if (api.isWXAppInstalled()) {
            int wxAppSupportApi = api.getWXAppSupportAPI();
            // The comparison is strict, so an app reporting exactly the threshold value counts as
            // unavailable.
            return wxAppSupportApi > 570425345;
        } else {
            return false;
        }
    }

    public WeChatShareAction(ShareSource shareSource) {
        super(shareSource);
    }

    @Override
    public final void share(ShareInfo info, final ShareListener listener) {
        WeChatShareHelper.share(info, 0);
    }
}
