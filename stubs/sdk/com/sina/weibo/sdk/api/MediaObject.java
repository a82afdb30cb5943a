// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// What every shared object carries.
package com.sina.weibo.sdk.api;

public class MediaObject {
    public String actionUrl;
    public String description;
    public String title;
}
