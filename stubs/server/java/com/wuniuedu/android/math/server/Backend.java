// Part of the replacement server for the app's backend (stubs/server): the rules and the state,
// kept in memory. Written from the app's Retrofit interfaces and models (LoginApi, UserApi,
// RemoteConfigApi, WuniuConfig.KefuConfigApi, CdnConfig; check-ins and points in TaskCenter;
// questions, photo search, favorites and the adult check in QuestionBank).
// Every reply is the app's envelope BaseRsp {code, msg, data}; code 1 is success.
package com.wuniuedu.android.math.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public final class Backend {
    static final int CODE_SUCCESS = 1;
    static final int CODE_BAD_REQUEST = 400;
    static final int CODE_NOT_LOGGED_IN = 401;
    static final int CODE_DENIED = 403;
    static final int CODE_NOT_FOUND = 404;

    /**
     * The session cookie; its domain covers every backend host. Its name is one of the app's
     * UserTypes, which the app copies into its WebViews.
     */
    public static final String SESSION_COOKIE = "sid";
    static final String COOKIE_DOMAIN = "learnhub.example";
    /** A one-click login token, as the one-click login stand-in makes it: this prefix and the phone. */
    static final String ONE_CLICK_TOKEN_PREFIX = "onekey-";
    static final long SMS_CODE_LIFETIME_MS = TimeUnit.MINUTES.toMillis(5);

    static final int TYPE_CODE = 1;
    static final int TYPE_ONE_CLICK = 2;
    static final int TYPE_PASSWORD = 7;
    static final int ACCOUNT_TYPE_PHONE = 1;

    private static final Logger LOG = Logger.getLogger("backend");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** One user: a phone account, or a tourist until a phone is bound. */
    public static final class Account {
        public final long userId;
        public final String createTime;
        public volatile String phone;
        public volatile String password;
        public volatile String touristToken;
        public volatile String nickname;
        public volatile String avatar = "";

        Account(long userId, String createTime) {
            this.userId = userId;
            this.createTime = createTime;
        }

        public boolean isTourist() {
            return phone == null;
        }
    }

    private static final class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** What a handler answers: HTTP status, a JSON body (mostly the envelope) or bytes, cookies to set. */
    static final class Reply {
        final int status;
        final Map<String, Object> body;
        final List<String> setCookies = new ArrayList<>();
        byte[] bytes;
        String contentType;

        Reply(int status, Map<String, Object> body) {
            this.status = status;
            this.body = body;
        }

        static Reply bytes(String contentType, byte[] bytes) {
            Reply reply = new Reply(200, null);
            reply.contentType = contentType;
            reply.bytes = bytes;
            return reply;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new LinkedHashMap<>();
    private final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> lastSmsCodes = new LinkedHashMap<>();
    private final TaskCenter tasks = new TaskCenter();
    private final QuestionBank questions = new QuestionBank();
    private final AddressBook addressBook = new AddressBook();
    private final ProfileDesk profiles = new ProfileDesk();
    private final OcrCenter ocr = new OcrCenter();
    private final SettingsCenter settings = new SettingsCenter();
    private final ContentDesk content = new ContentDesk();
    private final Upkeep upkeep = new Upkeep();
    private final String imUserKey = token(16);
    private final ServiceDesk serviceDesk = new ServiceDesk(imUserKey);
    private long nextUserId = 100001;

    // ---- test hooks ----

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSmsCodes.get(phone);
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    /** Adds a phone account that can sign in with a password. */
    public synchronized Account addAccount(String phone, String password) {
        Account account = newAccount();
        account.phone = phone;
        account.password = password;
        account.nickname = defaultNickname(phone);
        return account;
    }

    /** Delivery addresses and the district list. */
    public AddressBook addressBook() {
        return addressBook;
    }

    /** Avatar and nickname changes under review, and the web pages. */
    public ProfileDesk profiles() {
        return profiles;
    }

    /** Study materials and their PDFs, complaints, share reports. */
    public ContentDesk content() {
        return content;
    }

    /** Recommendation switches and the welcome-audio activity. */
    public SettingsCenter settings() {
        return settings;
    }

    /** Patch and upgrade rules, the slide captcha, forcetype, dynamic resources. */
    public Upkeep upkeep() {
        return upkeep;
    }

    /** Check-ins and points. */
    public TaskCenter tasks() {
        return tasks;
    }

    /** Questions, photo search and its history, favorites, the adult check. */
    public QuestionBank questions() {
        return questions;
    }

    /** The customer-service chat, device reports and push clicks. */
    public ServiceDesk serviceDesk() {
        return serviceDesk;
    }

    /** Answer-sheet and essay OCR, kept photo originals, the detector's model file. */
    public OcrCenter ocr() {
        return ocr;
    }

    /** The user a session cookie value belongs to, or null. */
    public synchronized Account sessionUser(String sessionId) {
        Long userId = sessions.get(sessionId);
        return userId == null ? null : accounts.get(userId);
    }

    /** Ends a session as the server does when it expires. */
    public synchronized void endSession(String sessionId) {
        sessions.remove(sessionId);
    }

    // ---- dispatch ----

    synchronized Reply handle(RecordedRequest request, Map<String, Object> json) {
        String path = request.path;
        boolean post = "POST".equals(request.method);
        String session = cookie(request, SESSION_COOKIE);
        Reply upkeepReply = upkeep.handle(request);
        if (upkeepReply != null) {
            return upkeepReply;
        }
        if (ServiceDesk.serves(request)) {
            Backend.Reply reply = serviceDesk.handle(request, session == null ? null : sessionUser(session));
            if (reply != null) {
                return reply;
            }
        } else if (ProfileDesk.serves(path)) {
            Reply reply = profiles.handle(request, session == null ? null : sessionUser(session));
            if (reply != null) {
                return reply;
            }
        } else if (path.startsWith("/domestic/user/")) {
            String op = path.substring("/domestic/user/".length());
            if (post && op.equals("sendPhoneCode")) {
                return sendPhoneCode(request.query.get("phone"));
            } else if (post && op.equals("login")) {
                return login(json);
            } else if (post && op.equals("tourist/login")) {
                return touristLogin(request.query.get("touristToken"));
            } else if (post && op.equals("tourist/bindPhone")) {
                return bindPhone(request.query.get("touristToken"), json);
            } else if (!post && op.equals("getBaseUserInfo")) {
                return userInfo(session);
            } else if (post && op.equals("logout")) {
                return logout(session);
            }
        } else if (path.startsWith(TaskCenter.CHECK_IN) || path.startsWith(TaskCenter.POINTS)) {
            Account account = session == null ? null : sessionUser(session);
            if (account == null) {
                return new Reply(401, envelope(CODE_NOT_LOGGED_IN, "请先登录", null));
            }
            Reply reply = tasks.handle(request.method, path, request.query, account);
            if (reply != null) {
                return reply;
            }
        } else if (path.startsWith(QuestionBank.TIKU) || path.startsWith(QuestionBank.SEARCH)) {
            Reply reply = questions.handle(request, json, session == null ? null : sessionUser(session));
            if (reply != null) {
                return reply;
            }
        } else if (path.startsWith(AddressBook.ADDRESSES) || path.startsWith("/common/android/v3/district/")) {
            Reply reply = addressBook.handle(request, session == null ? null : sessionUser(session));
            if (reply != null) {
                return reply;
            }
        } else if (OcrCenter.handles(path)) {
            Reply reply = ocr.handle(request);
            if (reply != null) {
                return reply;
            }
        } else if (path.startsWith(ContentDesk.MATERIALS) || path.startsWith(ContentDesk.FILES) || path.startsWith(ContentDesk.SPAM)
                || path.startsWith(ContentDesk.PRIME_LECTURE)) {
            Reply reply = content.handle(request, session == null ? null : sessionUser(session));
            if (reply != null) {
                return reply;
            }
        } else if (path.startsWith(SettingsCenter.RECOMMEND) || path.startsWith(SettingsCenter.WELCOME_AUDIO)) {
            Reply reply = settings.handle(request, json, session == null ? null : sessionUser(session));
            if (reply != null) {
                return reply;
            }
        } else if (!post && path.equals("/android/v3/apps/config")) {
            return ok(appConfig());
        } else if (!post && path.equals("/common/android/v3/ke_fu/configs/app")) {
            return ok(kefuConfig());
        } else if (!post && path.equals("/android/v3/cdn/config")) {
            return ok(cdnConfig());
        } else if (!post && path.equals("/domestic/android/getalitokenByClient")) {
            return ok(logToken());
        }
        return new Reply(404, envelope(CODE_NOT_FOUND, "no such endpoint: " + request.method + " " + path, null));
    }

    // ---- sign-in ----

    private Reply sendPhoneCode(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return fail(CODE_BAD_REQUEST, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        lastSmsCodes.put(phone, code);
        // Nothing is texted to the phone, unlike a real SMS verification service: the code is only
        // logged and stored, so a test reads it back through lastSmsCode.
        LOG.info("SMS to " + phone + ": verification code " + code);
        return ok(true);
    }

    private Reply login(Map<String, Object> body) {
        Object verified = verify(body);
        if (verified instanceof Reply) {
            return (Reply) verified;
        }
        return signIn((Account) verified);
    }

    private Reply touristLogin(String touristToken) {
        Account account = touristToken == null || touristToken.isEmpty() ? null : touristByToken(touristToken);
        if (account == null) {
            account = newAccount();
            account.touristToken = token(16);
            account.nickname = "游客" + account.userId;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", account.userId);
        data.put("touristToken", account.touristToken);
        Reply reply = ok(data);
        reply.setCookies.add(newSession(account));
        return reply;
    }

    /** A tourist signs in with a phone: the tourist becomes that phone's account, unless it has one. */
    private Reply bindPhone(String touristToken, Map<String, Object> body) {
        Account tourist = touristToken == null ? null : touristByToken(touristToken);
        if (tourist == null || !tourist.isTourist()) {
            return fail(CODE_NOT_FOUND, "游客身份已失效");
        }
        int type = intValue(body == null ? null : body.get("type"));
        if (type == TYPE_PASSWORD) {
            return fail(CODE_BAD_REQUEST, "不支持的登录方式");
        }
        String phone = phoneOf(type, body);
        if (phone == null) {
            return verifyFailure(type, body);
        }
        boolean phoneHadAccount = accountByPhone(phone) != null;
        Object verified = verify(body);
        if (verified instanceof Reply) {
            return (Reply) verified;
        }
        Account account = (Account) verified;
        if (!phoneHadAccount) {
            // the phone had no account: the tourist's user takes it, and the fresh one goes
            accounts.remove(account.userId);
            tourist.phone = phone;
            tourist.touristToken = null;
            tourist.nickname = defaultNickname(phone);
            account = tourist;
        }
        return signIn(account);
    }

    /**
     * Checks a VerifyBody {account, token, type}: the SMS code, the one-click token or the
     * password. Answers the phone's account (made on first sign-in by code or one-click) or a
     * failure Reply.
     */
    private Object verify(Map<String, Object> body) {
        int type = intValue(body == null ? null : body.get("type"));
        String phone = phoneOf(type, body);
        if (phone == null) {
            return verifyFailure(type, body);
        }
        if (type == TYPE_CODE) {
            String code = string(body.get("token"));
            SmsCode sent = smsCodes.get(phone);
            if (sent == null || !sent.code.equals(code)) {
                return fail(CODE_DENIED, "验证码错误");
            }
            if (System.currentTimeMillis() - sent.sentAt > SMS_CODE_LIFETIME_MS) {
                smsCodes.remove(phone);
                return fail(CODE_DENIED, "验证码已过期");
            }
            smsCodes.remove(phone);
        } else if (type == TYPE_PASSWORD) {
            Account account = accountByPhone(phone);
            String password = CredentialCodec.decode(string(body.get("token")));
            if (account == null || account.password == null || !account.password.equals(password)) {
                return fail(CODE_DENIED, "账号或密码错误");
            }
            return account;
        }
        Account account = accountByPhone(phone);
        if (account == null) {
            account = newAccount();
            account.phone = phone;
            account.nickname = defaultNickname(phone);
        }
        return account;
    }

    /** The phone a VerifyBody names, or null when it names none. */
    private static String phoneOf(int type, Map<String, Object> body) {
        if (body == null) {
            return null;
        }
        String phone;
        if (type == TYPE_ONE_CLICK) {
            String token = string(body.get("token"));
            // The phone is read straight out of the token after the prefix, and no carrier is
            // asked. In real one-click login, by contrast, the server exchanges the token with the
            // carrier to get the number.
            phone = token.startsWith(ONE_CLICK_TOKEN_PREFIX) ? token.substring(ONE_CLICK_TOKEN_PREFIX.length()) : null;
        } else if (type == TYPE_CODE || type == TYPE_PASSWORD) {
            phone = CredentialCodec.decode(string(body.get("account")));
        } else {
            return null;
        }
        return phone != null && PHONE.matcher(phone).matches() ? phone : null;
    }

    private static Reply verifyFailure(int type, Map<String, Object> body) {
        if (body == null) {
            return fail(CODE_BAD_REQUEST, "请求参数错误");
        }
        if (type == TYPE_ONE_CLICK) {
            return fail(CODE_DENIED, "一键登录失败");
        }
        if (type == TYPE_CODE || type == TYPE_PASSWORD) {
            return fail(CODE_BAD_REQUEST, "手机号格式不正确");
        }
        return fail(CODE_BAD_REQUEST, "不支持的登录方式");
    }

    private Reply signIn(Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", account.userId);
        data.put("account", account.phone);
        data.put("accountType", ACCOUNT_TYPE_PHONE);
        Reply reply = ok(data);
        reply.setCookies.add(newSession(account));
        return reply;
    }

    private Reply userInfo(String session) {
        Account account = session == null ? null : sessionUser(session);
        if (account == null) {
            return new Reply(401, envelope(CODE_NOT_LOGGED_IN, "请先登录", null));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", account.userId);
        data.put("createTime", account.createTime);
        data.put("status", 1);
        data.put("nickname", account.nickname);
        data.put("changingNickName", profiles.changingNickName(account.userId));
        data.put("avatar", account.avatar);
        data.put("changingAvatar", profiles.changingAvatar(account.userId));
        return ok(data);
    }

    private Reply logout(String session) {
        if (session != null) {
            sessions.remove(session);
        }
        Reply reply = ok(true);
        reply.setCookies.add(SESSION_COOKIE + "=; Domain=" + COOKIE_DOMAIN + "; Path=/; Max-Age=0; Secure; HttpOnly");
        return reply;
    }

    // ---- configs ----

    /** Remote config: no upgrade or patch rules, no gray filters, and no dnspod block. */
    private Map<String, Object> appConfig() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("versionUpgradeRules", upkeep.upgradeRules());
        params.put("grayFilters", Collections.emptyMap());
        params.put("patchRules", upkeep.patchRules());
        Map<String, Object> globalConfig = new LinkedHashMap<>();
        globalConfig.put("params", Collections.emptyMap());
        globalConfig.put("stableParams", Collections.emptyMap());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("params", params);
        data.put("stableParams", Collections.emptyMap());
        data.put("defaultAppConfig", globalConfig);
        data.put("verticalSwitchOn", false);
        data.put("appKefuConfig", kefuConfig());
        data.put("emotions", Collections.emptyList());
        data.put("bottomIconInfos", Collections.emptyMap());
        return data;
    }

    /** The customer-service chat: its page and the key the app signs its requests with. */
    private Map<String, Object> kefuConfig() {
        Map<String, Object> plugin = new LinkedHashMap<>();
        plugin.put("imUserKey", imUserKey);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("defaultUrl", "https://kefu.learnhub.example/im/chat");
        data.put("webPluginIdConfig", plugin);
        return data;
    }

    /**
     * The app's log upload credentials (UniApplication.initLogger after consent): a fresh short-lived
     * token for the log service and the store each of the app's loggers writes to.
     */
    private Map<String, Object> logToken() {
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("project", "wuniu-app");
        store.put("store", "debug");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("endPoint", "log.learnhub.example");
        // These are random hex strings made fresh on each call, not credentials issued by a log
        // service.
        data.put("accessKeyID", token(8));
        data.put("accessKeySecret", token(16));
        data.put("securityToken", token(24));
        data.put("effectiveTime", 3600);
        data.put("debugLogStore", store);
        return data;
    }

    /** CDN hosts: where question pages, images and formula images are fetched. */
    private static Map<String, Object> cdnConfig() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tiku", Collections.singletonList("tiku.learnhub.example"));
        data.put("image", Collections.singletonList("cdn.example/api/tarzan/images/"));
        data.put("latex", Collections.singletonList("cdn.example/api/planet/accessories/formulas?latex="));
        data.put("share", Collections.singletonList("spa.learnhub.example"));
        return data;
    }

    // ---- helpers ----

    private Account newAccount() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Account account = new Account(nextUserId++, now);
        accounts.put(account.userId, account);
        return account;
    }

    private Account touristByToken(String touristToken) {
        for (Account account : accounts.values()) {
            if (touristToken.equals(account.touristToken)) {
                return account;
            }
        }
        return null;
    }

    private String newSession(Account account) {
        String id = token(24);
        sessions.put(id, account.userId);
        return SESSION_COOKIE + "=" + id + "; Domain=" + COOKIE_DOMAIN + "; Path=/; Max-Age=2592000; Secure; HttpOnly";
    }

    private static String defaultNickname(String phone) {
        return "用户" + phone.substring(phone.length() - 4);
    }

    private String token(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static String cookie(RecordedRequest request, String name) {
        List<String> headers = request.headers.get("cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return pair[1];
                }
            }
        }
        return null;
    }

    private static int intValue(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    private static String string(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    static Reply ok(Object data) {
        return new Reply(200, envelope(CODE_SUCCESS, "success", data));
    }

    static Reply fail(int code, String msg) {
        return new Reply(200, envelope(code, msg, null));
    }
}
