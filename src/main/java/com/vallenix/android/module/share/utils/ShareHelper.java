/*
 * Two fixed lookup tables are keyed by the same integer share-type codes: one gives each code its
 * display label, the other its icon drawable id. Codes 0 to 6 are share targets and 100 is the
 * report entry, matching the app-side codes produced by the web-to-app mapping in
 * ShareWebInterface.
 */
package com.vallenix.android.module.share.utils;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawableIds;

public final class ShareHelper {

    public static final Map<Integer, String> SHARE_NAMES = new HashMap<Integer, String>() {{
        put(2, "QQ");
        put(0, "朋友圈");
        put(1, "微信");
        put(3, "QQ空间");
        put(4, "新浪微博");
        put(5, "圈子");
        put(6, "小红书");
        put(100, "举报");
    }};

    public static final Map<Integer, Integer> SHARE_ICON_IDS = new HashMap<Integer, Integer>() {{
        put(2, DrawableIds.share_qq);
        put(0, DrawableIds.share_wechat_timeline);
        put(1, DrawableIds.share_wechat);
        put(3, DrawableIds.share_qzone);
        put(4, DrawableIds.share_weibo);
        put(5, DrawableIds.share_vallenix);
        put(6, DrawableIds.share_xiaohongshu);
        put(100, DrawableIds.share_complain);
    }};
}
