// Part of the replacement server for the app's backend (stubs/server): changes of avatar and
// nickname (UserApi.updateAvatar, updateNickname), kept pending review as UserInfo models them
// (changingAvatar, changingNickName), and the plain web pages the app opens (WebUrls): the points
// mall, which knows the user by the session cookie, and the agreements.
package com.wuniuedu.android.math.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileDesk {
    static final String USER = "/domestic/user/";
    static final String AVATARS = USER + "avatar/";
    static final String PAGES = "/sample-h5-v2/";
    static final String INFORMATION = "/example-documentation/information-sample.html";

    /** A new avatar under review: its JPEG bytes. */
    public static final class PendingAvatar {
        public final String contentType;
        public final byte[] bytes;

        PendingAvatar(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<Long, String> pendingNicknames = new LinkedHashMap<>();
    private final Map<String, PendingAvatar> avatars = new LinkedHashMap<>();
    private final Map<Long, String> pendingAvatars = new LinkedHashMap<>();

    /** The nickname under review for this user, or "". */
    public synchronized String changingNickName(long userId) {
        return pendingNicknames.getOrDefault(userId, "");
    }

    /** The address of the avatar under review for this user, or "". */
    public synchronized String changingAvatar(long userId) {
        return pendingAvatars.getOrDefault(userId, "");
    }

    /** The uploaded avatar under review for this user, or null. */
    public synchronized PendingAvatar pendingAvatar(long userId) {
        String url = pendingAvatars.get(userId);
        return url == null ? null : avatars.get(url.substring(url.lastIndexOf('/') + 1));
    }

    static boolean serves(String path) {
        return path.startsWith(USER + "update") || path.startsWith(AVATARS) || path.startsWith(PAGES)
                || path.equals(INFORMATION);
    }

    synchronized Backend.Reply handle(RecordedRequest request, Backend.Account account) {
        String path = request.path;
        boolean post = "POST".equals(request.method);
        if (!post && path.startsWith(AVATARS)) {
            PendingAvatar avatar = avatars.get(path.substring(AVATARS.length()));
            return avatar == null ? null : Backend.Reply.bytes(avatar.contentType, avatar.bytes);
        } else if (!post && (path.startsWith(PAGES) || path.equals(INFORMATION))) {
            return page(path.substring(path.lastIndexOf('/') + 1), account);
        }
        if (account == null) {
            return new Backend.Reply(401, Backend.envelope(Backend.CODE_NOT_LOGGED_IN, "请先登录", null));
        }
        if (post && path.equals(USER + "updateNickname")) {
            String nickname = request.query.get("nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "昵称不能为空");
            }
            if (!changingNickName(account.userId).isEmpty()) {
                return Backend.fail(Backend.CODE_DENIED, "昵称正在审核中");
            }
            pendingNicknames.put(account.userId, nickname.trim());
            return new Backend.Reply(200, Backend.envelope(Backend.CODE_SUCCESS, "昵称已提交审核", null));
        } else if (post && path.equals(USER + "updateAvatar")) {
            Multipart.Part part = Multipart.part(request.header("content-type"), request.rawBody, "avatar");
            if (part == null || part.data.length == 0) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "头像为空");
            }
            if (!changingAvatar(account.userId).isEmpty()) {
                return Backend.fail(Backend.CODE_DENIED, "头像正在审核中");
            }
            String name = account.userId + "-" + (avatars.size() + 1) + ".jpg";
            avatars.put(name, new PendingAvatar("image/jpeg", part.data));
            pendingAvatars.put(account.userId, "https://" + request.host + AVATARS + name);
            return new Backend.Reply(200, Backend.envelope(Backend.CODE_SUCCESS, "头像已提交审核", null));
        }
        return null;
    }

    /** A plain page; the mall greets the signed-in user and marks the address the app chose. */
    private static Backend.Reply page(String name, Backend.Account account) {
        String title;
        String body;
        switch (name) {
            case "mall":
                title = "金币商城";
                body = account == null ? "<p id=\"user\">请先登录</p>"
                        : "<p id=\"user\" data-user-id=\"" + account.userId + "\">" + escape(account.nickname) + "</p>";
                body += "<p id=\"address\"></p><script>function onAddressSelected(id) {"
                        + " document.getElementById('address').textContent = id; }</script>";
                break;
            case "user-agreement":
                title = "用户协议";
                body = "<p>使用本应用即表示同意本协议。</p>";
                break;
            case "privacy":
                title = "隐私政策";
                body = "<p>我们只为提供服务收集必要的信息。</p>";
                break;
            case "qualifications":
                title = "资质证照";
                body = "<p>营业执照与相关资质。</p>";
                break;
            case "sdk":
                title = "第三方SDK目录";
                body = "<p>本应用使用的第三方SDK。</p>";
                break;
            case "layoff":
                title = "注销须知";
                body = "<p>注销后账号的数据将被删除。</p>";
                break;
            case "information-sample.html":
                title = "个人信息收集清单";
                body = "<p>本应用收集的个人信息。</p>";
                break;
            default:
                return null;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return Backend.Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
