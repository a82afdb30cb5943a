/*
 * Exercises the local backend's user endpoints with real HTTPS calls made through OkHttp, keeping
 * the session in a cookie jar between calls. Each test starts its own server and drives sign-in by
 * SMS code, tourist token binding or password. It then checks both the JSON replies and the
 * backend's own records of accounts, codes and requests. Replies are parsed by Moshi into maps, so
 * every JSON number, including codes and user ids, comes back as a Double.
 */
package com.wuniuedu.android.math.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The sign-in rules of the replacement backend, over HTTPS through the runs' hosts file. */
public class BackendServerTest {
    /**
     * Base of every user endpoint; the tests append the action and any query.
     */
    private static final String USER = "https://domesticuser.learnhub.example/domestic/user/";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private BackendServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start();
        // Plays the app's cookie store, holding one cookie per name, so the session cookie travels
        // from login to the info and logout calls.
        List<Cookie> jar = new ArrayList<>();
        client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                for (Cookie cookie : cookies) {
                    // A cookie replaces any older one of the same name, whatever its host or path.
                    jar.removeIf(old -> old.name().equals(cookie.name()));
                    // An already expired cookie only removes the old one and is never stored, so a
                    // server clearing a cookie that way leaves the jar without it.
                    if (cookie.expiresAt() > System.currentTimeMillis()) {
                        jar.add(cookie);
                    }
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> matching = new ArrayList<>();
                for (Cookie cookie : jar) {
                    // Only cookies whose domain, path and secure flag fit the URL are sent.
                    if (cookie.matches(url)) {
                        matching.add(cookie);
                    }
                }
                return matching;
            }
        }).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsCodeSignInOpensASessionThatLogoutEnds() throws IOException {
        String phone = "13912345678";
        assertEquals(1.0, call("POST", USER + "sendPhoneCode?phone=" + phone, "").get("code"));
        String code = server.backend().lastSmsCode(phone);
        assertNotNull(code);

        // Any six digits other than the real code; choosing by comparison keeps them different
        // even when the real code is 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        Map<String, Object> denied = call("POST", USER + "login", verifyBody(phone, wrong, 1));
        assertEquals(403.0, denied.get("code"));
        // A failed login creates no account for the phone.
        assertNull(server.backend().accountByPhone(phone));

        Map<String, Object> login = call("POST", USER + "login", verifyBody(phone, code, 1));
        assertEquals(1.0, login.get("code"));
        long userId = server.backend().accountByPhone(phone).userId;
        // Moshi turns the JSON number into a Double, so the long id is compared as one.
        assertEquals((double) userId, data(login).get("userId"));

        Map<String, Object> info = call("GET", USER + "getBaseUserInfo", null);
        assertEquals((double) userId, data(info).get("userId"));
        // The expected default nickname ends in the phone's last four digits, 5678.
        assertEquals("用户5678", data(info).get("nickname"));

        // a code is good for one sign-in only
        assertEquals(403.0, call("POST", USER + "login", verifyBody(phone, code, 1)).get("code"));

        assertEquals(1.0, call("POST", USER + "logout", "").get("code"));
        assertEquals(401.0, call("GET", USER + "getBaseUserInfo", null).get("code"));
        // The recorded host shows the call arrived under the user host's name.
        assertEquals("domesticuser.learnhub.example", server.lastRequest("/logout").host);
    }

    @Test
    public void touristBindingAPhoneKeepsTheTouristsUser() throws IOException {
        // An empty touristToken asks for a new tourist; the reply carries the token to use next
        // time.
        Map<String, Object> tourist = data(call("POST", USER + "tourist/login?touristToken=", ""));
        String token = (String) tourist.get("touristToken");
        // the same token signs the same tourist in again
        assertEquals(tourist.get("uid"),
                data(call("POST", USER + "tourist/login?touristToken=" + token, "")).get("uid"));

        // Type 2 carries a one-key token in place of an account, so the account field stays empty
        // and unencoded.
        Map<String, Object> bound = call("POST", USER + "tourist/bindPhone?touristToken=" + token,
                verifyBody("", "onekey-13700001111", 2));
        assertEquals(tourist.get("uid"), data(bound).get("userId"));
        assertEquals("13700001111", data(bound).get("account"));
        // Binding turns the tourist's account into the phone account rather than adding a second
        // one.
        assertEquals(1, server.backend().accounts().size());
        // once bound, the tourist token is spent
        assertEquals(404.0, call("POST", USER + "tourist/bindPhone?touristToken=" + token,
                verifyBody("", "onekey-13700001111", 2)).get("code"));
    }

    @Test
    public void passwordSignInNeedsTheAccountsPassword() throws IOException {
        // Three cases: a wrong password, an unknown phone with a right password, and the right
        // pair; only the last gets code 1.
        server.backend().addAccount("13600002222", "secret1");
        assertEquals(403.0, call("POST", USER + "login", verifyBody("13600002222", "secret2", 7)).get("code"));
        assertEquals(403.0, call("POST", USER + "login", verifyBody("13600003333", "secret1", 7)).get("code"));
        assertEquals(1.0, call("POST", USER + "login", verifyBody("13600002222", "secret1", 7)).get("code"));
    }

    /** A login body as the app sends it: account (types 1, 7) and password (type 7) encoded. */
    private static String verifyBody(String account, String token, int type) {
        // Type 1 encodes only the account, type 7 encodes account and token, and type 2 sends both
        // as given; each encoding is Base64 of the UTF-8 bytes.
        if (type == 1 || type == 7) {
            account = encode(account);
        }
        if (type == 7) {
            token = encode(token);
        }
        return "{\"account\":\"" + account + "\",\"token\":\"" + token + "\",\"type\":" + type + "}";
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Map<String, Object> reply) {
        // Fails with the whole reply as the message when its code is not 1, so a broken call shows
        // what the server said.
        assertEquals(reply.toString(), 1.0, reply.get("code"));
        return (Map<String, Object>) reply.get("data");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> call(String method, String url, String jsonBody) throws IOException {
        // OkHttp takes a null body for GET; POST callers pass "" to send an empty JSON body.
        RequestBody body = jsonBody == null ? null : RequestBody.create(jsonBody, JSON);
        try (Response response = client.newCall(new Request.Builder().url(url).method(method, body).build()).execute()) {
            // Try-with-resources closes the response, releasing the connection once the body has
            // been read as a string.
            return (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(response.body().string());
        }
    }
}
