package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallenix.android.network.cookie.CookieStorage;
import com.vallenix.android.network.request.RetrofitRequestUtilsPost;
import com.vallenix.android.network.request.RetrofitRequestUtilsRequest;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/**
 * The session is a cookie: the app's client (RetrofitClient on HttpClientFactory) keeps the one
 * that login sets through AppCookieJar, sends it back, still has it after a restart (CookieStorage
 * reads it back from its preferences), and a request after logout is refused with 401.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionCookieTest {
    private static final String USER = "https://domesticuser.learnhub.example/domestic/user/";
    private static final Map<String, String> NONE = Collections.emptyMap();

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        CookieStorage.instance = null;
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginCookieCarriesTheSessionAcrossARestartUntilLogout() throws IOException {
        String phone = "13912340000";
        Response<ResponseBody> sent = new RetrofitRequestUtilsPost(null)
                .invoke(USER + "sendPhoneCode", Collections.singletonMap("phone", phone)).execute();
        assertTrue(sent.body().string().contains("\"code\":1"));
        String code = server.backend().lastSmsCode(phone);
        String account = Base64.getEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8));
        String login = "{\"account\":\"" + account + "\",\"token\":\"" + code + "\",\"type\":1}";
        assertTrue(new RetrofitRequestUtilsPost(login).invoke(USER + "login", NONE).execute()
                .body().string().contains("\"code\":1"));
        String userId = String.valueOf(server.backend().accountByPhone(phone).userId);

        assertTrue(userInfo().body().string().contains("\"userId\":" + userId));
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("business.common.cookie.pref", 0).getString("names", "")
                .contains("wuniu_sid"));

        // a new process reads the session back from the preferences
        CookieStorage.instance = null;
        assertTrue(userInfo().body().string().contains("\"userId\":" + userId));

        new RetrofitRequestUtilsPost(null).invoke(USER + "logout", NONE).execute().body().close();
        assertEquals(401, userInfo().code());
    }

    private static Response<ResponseBody> userInfo() throws IOException {
        return RetrofitRequestUtilsRequest.INSTANCE.invoke(USER + "getBaseUserInfo", NONE).execute();
    }
}
