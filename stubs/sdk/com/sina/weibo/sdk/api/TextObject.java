// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// Shared text.
package com.sina.weibo.sdk.api;

public class TextObject extends MediaObject {
    public String text;
}
