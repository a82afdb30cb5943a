package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/** 微信: a web page to a WeChat chat. */
public final class WeChatSessionShareHandler extends WeChatTimelineShareHandler {
    public WeChatSessionShareHandler(IconInfo iconInfo) {
        super(iconInfo);
    }

    @Override
    public int scene() {
        return SendMessageToWX.Req.WXSceneSession;
    }
}
