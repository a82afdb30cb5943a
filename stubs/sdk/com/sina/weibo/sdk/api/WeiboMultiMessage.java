// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// One message to share: text and a video or images.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public VideoSourceObject videoSourceObject;
    public MultiImageObject multiImageObject;
}
