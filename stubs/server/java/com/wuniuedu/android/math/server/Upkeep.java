// Part of the replacement server for the app's backend (stubs/server): what the background jobs
// fetch. The patch and upgrade rules of apps/config (none unless a test sets them) and the files
// they name; the slide captcha (a 430 reply with a contextId for a path that a test marks, the
// captcha page, and the retry that carries the contextId back); the forcetype header on the
// replies of a path that a test marks; the dynamic resources' details and their files.
package com.wuniuedu.android.math.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Upkeep {
    /** Where the files are served, on the CDN host. */
    static final String FILES = "/upkeep/files/";
    static final String CAPTCHA_PAGE = "/fpr/verification/captcha/android/";
    static final String RESOURCE_DETAIL = "/apps-server/api/app_resources/detail";

    private final SecureRandom random = new SecureRandom();
    private final List<Map<String, Object>> patchRules = new ArrayList<>();
    private final List<Map<String, Object>> upgradeRules = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> resources = new LinkedHashMap<>();
    private final Set<String> captchaPaths = new HashSet<>();
    private final Set<String> openContexts = new HashSet<>();
    private final Map<String, String> forceTypes = new LinkedHashMap<>();

    // ---- test hooks ----

    /** Serves bytes under name and answers their https URL. */
    public synchronized String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return "https://cdn.example" + FILES + name;
    }

    /** A TinkerPatchConfig for apps/config's patchRules. */
    public synchronized void addPatchRule(Map<String, Object> rule) {
        patchRules.add(rule);
    }

    /** An AppUpgradeConfig for apps/config's versionUpgradeRules. */
    public synchronized void addUpgradeRule(Map<String, Object> rule) {
        upgradeRules.add(rule);
    }

    /** A resource that the resource details name: its file is served under the identifier. */
    public synchronized void addResource(String identifier, byte[] bytes) {
        resources.put(identifier, putFile(identifier, bytes));
    }

    /** Requests to path get a 430 until they carry a contextId that the server issued. */
    public synchronized void requireCaptcha(String path) {
        captchaPaths.add(path);
    }

    /** Replies to path carry the forcetype header. */
    public synchronized void forceType(String path, int type) {
        forceTypes.put(path, String.valueOf(type));
    }

    public synchronized void clear() {
        patchRules.clear();
        upgradeRules.clear();
        captchaPaths.clear();
        forceTypes.clear();
    }

    // ---- the server's side ----

    synchronized List<Map<String, Object>> patchRules() {
        return new ArrayList<>(patchRules);
    }

    synchronized List<Map<String, Object>> upgradeRules() {
        return new ArrayList<>(upgradeRules);
    }

    /** Headers that the reply to this request carries. */
    synchronized Map<String, String> headers(RecordedRequest request) {
        String type = forceTypes.get(request.path);
        return type == null ? Collections.emptyMap() : Collections.singletonMap("forcetype", type);
    }

    /**
     * The 430 for a marked path without an open contextId (an issued one is good for one retry),
     * the files, the captcha page and the resource details; null for every other request.
     */
    synchronized Backend.Reply handle(RecordedRequest request) {
        String path = request.path;
        if (captchaPaths.contains(path) && !openContexts.remove(request.query.get("abxContextId"))) {
            String contextId = Long.toHexString(random.nextLong());
            openContexts.add(contextId);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("contextId", contextId);
            return new Backend.Reply(430, body);
        } else if (path.startsWith(FILES) && files.containsKey(path.substring(FILES.length()))) {
            return Backend.Reply.bytes("application/octet-stream", files.get(path.substring(FILES.length())));
        } else if (path.startsWith(CAPTCHA_PAGE)) {
            return Backend.Reply.bytes("text/html; charset=utf-8", captchaPage().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(RESOURCE_DETAIL)) {
            String url = resources.get(request.query.get("resource_identifier"));
            if (url == null) {
                return new Backend.Reply(404, Backend.envelope(Backend.CODE_NOT_FOUND, "no such resource", null));
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("aliUrl", url);
            detail.put("tencentUrl", url);
            return new Backend.Reply(200, Backend.envelope(Backend.CODE_SUCCESS, "", detail));
        }
        return null;
    }

    /** A slider: dragged to its end it reports success through the app's Verification bridge. */
    private static String captchaPage() {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<p>拖动滑块完成验证</p>"
                + "<input id=\"slider\" type=\"range\" min=\"0\" max=\"100\" value=\"0\" style=\"width:90%\">"
                + "<button onclick=\"Verification.onClose()\">关闭</button>"
                + "<script>document.getElementById('slider').onchange=function(){"
                + "Verification.onData(JSON.stringify({result:this.value==100?1:-1}));};</script>"
                + "</body></html>";
    }
}
