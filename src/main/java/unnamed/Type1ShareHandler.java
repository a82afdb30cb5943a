package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/** 微信: a web page to a WeChat chat. */
public final class Type1ShareHandler extends WeChatTimelineShareHandler {
    public Type1ShareHandler(IconInfo iconInfo) {
        super(iconInfo);
    }

    @Override
    public int scene() {
        return SendMessageToWX.Req.WXSceneSession;
    }
}
