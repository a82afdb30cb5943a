package com.vallenix.android.kefu.udesk.home;

/** The product a chat is about, passed to /kefu/chat as JSON and shown to the agent. */
public class ProductInfo {
    private String title;
    private String desc;
    private String price;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
