// Part of the replacement server for the app's backend (stubs/server): the customer-service chat
// page and the device and push reports, kept in memory. Written from the app's KefuWebActivity (the
// chat URL it signs with the kefu config's imUserKey: SHA-1 hex of
// "nonce=<n>&timestamp=<t>&web_token=<w>&" + imUserKey), KefuWebApi (a visit on each resume),
// DeviceReportApi and PushApi (devices/report, push/click). The chat page answers only a request
// whose signature matches.
package com.wuniuedu.android.math.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceDesk {
    static final String CHAT_HOST = "kefu." + Backend.COOKIE_DOMAIN;
    static final String CHAT_PATH = "/im/chat";
    static final String DEVICE_REPORT = "/common/android/devices/report";
    static final String PUSH_CLICK = "/common/android/push/click";
    static final String KEFU_VISIT = "/common/android/v3/ke_fu/visit";

    private final String imUserKey;
    private final List<Map<String, String>> deviceReports = new ArrayList<>();
    private final List<Map<String, String>> pushClicks = new ArrayList<>();
    private final List<String> chatTokens = new ArrayList<>();
    private final List<Long> kefuVisits = new ArrayList<>();

    ServiceDesk(String imUserKey) {
        this.imUserKey = imUserKey;
    }

    // ---- test hooks ----

    /** Each device report: its form fields and query parameters together. */
    public synchronized List<Map<String, String>> deviceReports() {
        return new ArrayList<>(deviceReports);
    }

    /** Each push click: user_id and push_id. */
    public synchronized List<Map<String, String>> pushClicks() {
        return new ArrayList<>(pushClicks);
    }

    /** The web_token of each chat page served after its signature checked out. */
    public synchronized List<String> chatTokens() {
        return new ArrayList<>(chatTokens);
    }

    /** The user of each visit to the chat screen (0 without a session). */
    public synchronized List<Long> kefuVisits() {
        return new ArrayList<>(kefuVisits);
    }

    static boolean serves(RecordedRequest request) {
        return request.host.equals(CHAT_HOST) || request.path.equals(DEVICE_REPORT)
                || request.path.equals(PUSH_CLICK) || request.path.equals(KEFU_VISIT);
    }

    synchronized Backend.Reply handle(RecordedRequest request, Backend.Account account) {
        boolean post = "POST".equals(request.method);
        if (request.host.equals(CHAT_HOST)) {
            return chatPage(request);
        } else if (post && request.path.equals(DEVICE_REPORT)) {
            Map<String, String> report = AddressBook.form(request.body);
            report.putAll(request.query);
            if (report.getOrDefault("device_id", "").isEmpty()) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "缺少设备号");
            }
            deviceReports.add(report);
            return Backend.ok(true);
        } else if (post && request.path.equals(PUSH_CLICK)) {
            Map<String, String> click = AddressBook.form(request.body);
            if (click.getOrDefault("push_id", "").isEmpty()) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "缺少推送号");
            }
            pushClicks.add(click);
            return Backend.ok(true);
        } else if (!post && request.path.equals(KEFU_VISIT)) {
            kefuVisits.add(account == null ? 0L : account.userId);
            return Backend.ok(true);
        }
        return null;
    }

    private Backend.Reply chatPage(RecordedRequest request) {
        Map<String, String> query = request.query;
        String signed = "nonce=" + query.get("nonce") + "&timestamp=" + query.get("timestamp")
                + "&web_token=" + query.get("web_token") + "&" + imUserKey;
        String title;
        int status;
        if (!request.path.startsWith(CHAT_PATH) || query.get("nonce") == null) {
            status = 404;
            title = "页面不存在";
        } else if (!sha1(signed).equalsIgnoreCase(query.getOrDefault("signature", ""))) {
            status = 403;
            title = "签名错误";
        } else {
            status = 200;
            title = "在线客服";
            chatTokens.add(query.get("web_token"));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + (status == 200
                ? "<p>" + escape(query.get("c_name")) + "，您好，请问有什么可以帮您？</p>"
                + "<textarea></textarea><input type=\"file\" accept=\"image/*\"><button>发送</button>" : "")
                + "</body></html>";
        Backend.Reply reply = Backend.Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return status == 200 ? reply : withStatus(reply, status);
    }

    private static Backend.Reply withStatus(Backend.Reply page, int status) {
        Backend.Reply reply = new Backend.Reply(status, null);
        reply.contentType = page.contentType;
        reply.bytes = page.bytes;
        return reply;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
