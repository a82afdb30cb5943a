/*
 * Checks under Robolectric that the app's API clients keep a signed-in session as a cookie, and
 * that the cookie survives a reset of the in-memory cookie store. setUp resets the shared config
 * and cookie store and starts a fresh BackendServer for each test, and tearDown stops it. The
 * first test drives, through the await helper, a send-code call, a failed login, a successful
 * login, user info, a store reset and logout. The second test saves same-named cookies for two
 * hosts straight into AppCookieJar and reads them back after the reset.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.network.cookie.AppCookieJar;
import com.vallenix.android.network.cookie.CookieStorage;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.extension.CoroutineExtentionKt;
import com.vallenix.android.wuniu.account.login.LoginApi;
import com.vallenix.android.wuniu.common.user.UserApi;
import com.vallenix.android.wuniu.common.user.UserInfo;
import com.vallenix.android.wuniu.common.user.info.VerifyBody;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.HttpException;
import unnamed.AppConfigImpl;

/**
 * Sign-in through the app's APIs (LoginApi, UserApi) and await(): await gives the data of a
 * successful reply and throws the server's message or the HTTP error otherwise; the session is the
 * cookie that AppCookieJar keeps, read back from its preferences after a restart, until logout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionCookieTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        FbAppConfig.config = AppConfigImpl.INSTANCE;
        // Clearing the static instance makes the next cookie access build a new store, so no
        // in-memory cookies carry over from an earlier test; the test repeats this mid-way to act
        // as a new process.
        CookieStorage.instance = null;
        // A server per test keeps each test's accounts and SMS codes apart.
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginCookieCarriesTheSessionAcrossARestartUntilLogout() throws Exception {
        LoginApi login = LoginApi.Companion.getDefaultApi();
        UserApi user = UserApi.Companion.getINSTANCE();
        String phone = "13912340000";
        assertEquals(true, await(login.sendPhoneCode(phone)));
        String code = server.backend().lastSmsCode(phone);
        try {
            // Picks a code that cannot match the real one: if the server sent "000000" it sends
            // "111111", otherwise "000000". The rejection must arrive as ApiRspContentException
            // carrying the server's message, not as an HTTP error.
            await(login.login(new VerifyBody(phone, code.equals("000000") ? "111111" : "000000", 1).encrypt()));
            fail();
        } catch (ApiRspContentException e) {
            assertEquals("验证码错误", e.getMessage());
        }
        await(login.login(new VerifyBody(phone, code, 1).encrypt()));
        long userId = server.backend().accountByPhone(phone).userId;
        // The user info served for this session must belong to the account the backend created for
        // the phone.
        assertEquals(userId, ((UserInfo) await(user.getUserInfo())).getUserId());

        // a new process reads the session back from the preferences
        CookieStorage.instance = null;
        // The store was just emptied, so this call succeeds only if the session cookie is read
        // back from the stored preferences.
        assertEquals(userId, ((UserInfo) await(user.getUserInfo())).getUserId());

        assertEquals(true, await(user.logout()));
        try {
            await(user.getUserInfo());
            fail();
        } catch (HttpException e) {
            // After logout the server refuses the old session with status 401, which await
            // surfaces as HttpException rather than a content error.
            assertEquals(401, e.code());
        }
    }

    @Test
    public void twoHostsKeepTheirOwnCookieOfTheSameName() {
        HttpUrl ke = HttpUrl.get("https://ke.learnhub.example/");
        HttpUrl tiku = HttpUrl.get("https://tiku.learnhub.example/");
        // Max-Age=600 keeps both cookies unexpired for the test; both are named sid, so storage
        // has to keep them apart by host as well as by name.
        AppCookieJar.INSTANCE.saveFromResponse(ke, List.of(Cookie.parse(ke, "sid=ke-session; Max-Age=600")));
        AppCookieJar.INSTANCE.saveFromResponse(tiku, List.of(Cookie.parse(tiku, "sid=tiku-session; Max-Age=600")));
        // and a new process reads both back
        CookieStorage.instance = null;
        assertEquals("[sid=ke-session]", values(AppCookieJar.INSTANCE.loadForRequest(ke)));
        assertEquals("[sid=tiku-session]", values(AppCookieJar.INSTANCE.loadForRequest(tiku)));
    }

    /**
     * Renders cookies as name=value in list form, e.g. one cookie sid with value ke-session gives
     * "[sid=ke-session]", so attributes such as Max-Age take no part in the comparison.
     */
    private static String values(List<Cookie> cookies) {
        List<String> values = new java.util.ArrayList<>();
        for (Cookie cookie : cookies) {
            values.add(cookie.name() + "=" + cookie.value());
        }
        return values.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object await(Call<?> call) throws Exception {
        // Runs the Kotlin suspend extension await from Java by handing it the continuation that
        // runBlocking supplies; the raw Call cast fits the extension's generic signature. The test
        // thread blocks until the reply, then gets its data or the thrown exception.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CoroutineExtentionKt.await((Call) call, continuation));
    }
}
