/*
 * Signs a phone user in against a local BackendServer, then ends the session through one route per
 * test: the settings button, a 401 on a plain observer, a 401 seen by the home page's own calls,
 * the account-deletion page's script bridge, or a server switch. Each test then checks that the
 * next page opened. Every test also runs assertLoggedOut, which polls until the server has dropped
 * the session and the cookie store is empty, then checks the stored user id, the login info and
 * the logout broadcast. The server is shared by all tests in the class, so each test signs in with
 * its own phone number.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.await;
import static com.wuniuedu.android.math.SignInTest.awaitStarted;
import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static com.wuniuedu.android.math.SignInTest.tap;
import static com.wuniuedu.android.math.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.vallenix.android.network.cookie.CookieStorage;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.wuniu.account.layoff.DestroyAccountActivity;
import com.vallenix.android.wuniu.account.login.LoginActivity;
import com.vallenix.android.wuniu.home.HomeActivity;
import com.vallenix.android.wuniu.common.user.UserLogic;
import com.vallenix.android.wuniu.mine.setting.SettingActivity;
import com.vallenix.android.wuniu.server.ServerSwitchActivity;
import com.vallenix.android.wuniu.welcome.WelcomeActivity;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import retrofit2.HttpException;
import retrofit2.Response;
import unnamed.PrefsCache;
import unnamed.ViewIds2;
import unnamed.WebUrls;

/**
 * Log out (the settings button, and a 401 reply), delete the account (the page's bridge), switch
 * the server: each ends the session on the server and in the app, and opens the page
 * that comes next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTest {
    /**
     * Started once before the class and stopped after it, so sessions from earlier tests stay on
     * the same server.
     */
    private static BackendServer server;
    /**
     * The list that startApp returns when asked for "user.logout"; assertLoggedOut looks for that
     * action in it.
     */
    private List<String> broadcasts;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Runs before every test, so each test gets a freshly started app and an empty broadcast
        // list.
        broadcasts = startApp("user.logout");
    }

    @Test
    public void logoutFromSettingsEndsTheSession() {
        String session = signIn(server, "13500003333");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, ViewIds2.logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertLoggedOut(session);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void a401ReplyLogsOutAndOpensTheLoginPage() {
        String session = signIn(server, "13500004444");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Builds a Retrofit 401 response with an empty JSON body, so that onError meets the same
        // HttpException a failed call would raise.
        Response<?> unauthorized = Response.error(401, ResponseBody.create("{}", MediaType.get("application/json")));
        new BaseRspObserver<Object>() {
            @Override
            public void onData(Object data) {
            }
        }.onError(new HttpException(unauthorized));
        assertLoggedOut(session);
        // The login page is started by the error handling rather than by a tap on this page, so
        // the test waits for it to appear.
        assertEquals(LoginActivity.class.getName(), awaitStarted(page).getComponent().getClassName());
    }

    @Test
    public void a401ReplyOfASuspendingCallLogsOutAndOpensTheLoginPage() {
        String session = signIn(server, "13500007777");
        // Ends the session on the server before the home page starts, so the home page's own
        // requests get the 401.
        server.backend().endSession(session);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), awaitStarted(home).getComponent().getClassName());
        assertLoggedOut(session);
    }

    @Test
    public void destroyAccountPageCarriesTheAccountAndItsBridgeLogsOut() {
        String phone = "13500005555";
        String session = signIn(server, phone);
        DestroyAccountActivity page = Robolectric.buildActivity(DestroyAccountActivity.class).setup().get();
        // The WebView's shadow exposes the URL last loaded and the JavaScript interfaces
        // registered on it.
        ShadowWebView web = shadowOf(page.webView);
        // The browser may append the privacy query (AppInitializer sets it once the app has started).
        assertTrue(web.getLastLoadedUrl().startsWith(WebUrls.layoffUrl + "?account=" + phone + "&accountType=1"));

        ((DestroyAccountActivity.DestroyAccountBridge) web.getJavascriptInterface("hybridAccount")).toLoginRegisterPage();
        assertLoggedOut(session);
        assertEquals(LoginActivity.class.getName(), awaitStarted(page).getComponent().getClassName());
    }

    @Test
    public void serverSwitchKeepsTheTypeLogsOutAndRestartsAtWelcome() {
        String session = signIn(server, "13500006666");
        // The deep link's type query selects the server type, and the page stores it under the
        // "server"/"type" preference.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("wuniu://server/server/type?type=DEV"));
        ServerSwitchActivity page = Robolectric.buildActivity(ServerSwitchActivity.class, intent).setup().get();
        assertEquals("DEV", PrefsCache.get("server", "type", ""));
        assertTrue(text(page, R.id.server_switch).startsWith("DEV"));

        // Tapping the switch moves the type from DEV to ONLINE and logs the user out.
        tap(page, R.id.server_switch);
        assertLoggedOut(session);
        // Advances the main looper by 1.5 s so that the delayed restart runs. Only after that are
        // the new type, the welcome page and the killed process in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("ONLINE", PrefsCache.get("server", "type", ""));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The server no longer knows the session; the app holds no user, login info or cookie. */
    private void assertLoggedOut(String session) {
        // Logout reaches the server and the cookie store through work that finishes later, so both
        // conditions are polled rather than read once.
        await(() -> server.backend().sessionUser(session) == null && CookieStorage.getInstance().cookies.isEmpty());
        // A cleared user id is stored as 0. The default of -1 tells a missing key apart from a
        // cleared one.
        assertEquals(0L, (long) PrefsCache.get("business.common.pref", "common_user_id", -1L));
        assertNull(UserLogic.INSTANCE.getLoginInfo());
        assertTrue(broadcasts.contains("user.logout"));
    }
}
