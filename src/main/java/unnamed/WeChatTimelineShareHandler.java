/*
 * Shares a web page to WeChat. share checks that the app is installed, builds a page message from
 * the ShareInfo and sends it to the scene that scene() returns. Subclasses override scene() to
 * send to a chat instead of the timeline.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenix.android.module.share.ShareInfo;

/** 朋友圈: a web page to WeChat's timeline through the WeChat SDK. */
public class WeChatTimelineShareHandler extends ShareHandler {
    public WeChatTimelineShareHandler(IconInfo iconInfo) {
        super(iconInfo);
    }

    /**
     * Hook for subclasses; the share method reads it once per request.
     */
    public int scene() {
        return SendMessageToWX.Req.WXSceneTimeline;
    }

    @Override
    public final void share(Activity activity, ShareInfo shareInfo, ShareCallbacks.Listener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        if (!api.isWXAppInstalled()) {
            listener.onAppNotInstalled();
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = shareInfo.getJumpUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = shareInfo.getTitle();
        // The text is preferred, and the description is used when the text is null or empty.
        message.description = TextUtils.isEmpty(shareInfo.getText()) ? shareInfo.getDescription() : shareInfo.getText();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp tags each request with a distinct transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene();
        // After the request is sent, this method tells the listener nothing more.
        api.sendReq(req);
    }
}
