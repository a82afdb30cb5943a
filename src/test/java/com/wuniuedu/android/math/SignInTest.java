/*
 * Drives the login screens under Robolectric against a BackendServer shared by the class: text
 * goes into the fields and views are tapped through the type and tap helpers. The tests then check
 * the saved user, login info, session cookie and login broadcast, plus what the server recorded.
 * startApp runs before every test to reset the app's static singletons and wiring, and other test
 * classes reuse it along with signIn, sessionCookie, toast, routeOf and the waiting helpers.
 * Replies arrive on background threads, so await and awaitStarted alternate idling the main looper
 * with short sleeps until a condition holds or 20 s pass; awaitRequests waits until the client's
 * dispatcher has been quiet.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.network.cookie.CookieStorage;
import com.vallenix.android.wuniu.account.login.LoginActivity;
import com.vallenix.android.wuniu.account.login.LoginApi;
import com.vallenix.android.wuniu.account.login.activity.LoginCodeActivity;
import com.vallenix.android.wuniu.account.login.activity.LoginPasswordActivity;
import com.vallenix.android.wuniu.account.login.activity.LoginSelectActivity;
import com.vallenix.android.wuniu.common.user.UserApi;
import com.vallenix.android.wuniu.common.user.UserLogic;
import com.vallenix.android.wuniu.common.user.info.VerifyBody;
import com.vallenix.android.wuniu.config.network.NetworkConfig;
import com.wuniuedu.android.math.server.Backend;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.RecordedRequest;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfigImpl;
import unnamed.LocalBroadcast;
import unnamed.PrefsCache;
import unnamed.RetrofitClient;
import unnamed.Runtime;
import unnamed.UserManager;
import unnamed.ViewIds;

/**
 * Signing in through the login screens against the replacement server, as a user does it:
 * type, tap, read the screen; then what the app keeps (user, login info, account, session cookie,
 * the login broadcast, the home page) and what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    /**
     * Preference file holding the signed-in user's id and account and the tourist token.
     */
    private static final String PREF = "business.common.pref";
    private static BackendServer server;
    /**
     * Actions of the local broadcasts received since setUp, in arrival order; assertSignedIn looks
     * for the login one.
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
        broadcasts = startApp("action.account.login");
    }

    /**
     * What the app's start sets up for these pages (runtime, preferences, config), with no session;
     * answers the local broadcasts of the given actions as they arrive.
     */
    static List<String> startApp(String... actions) {
        Application app = RuntimeEnvironment.getApplication();
        // requests that an earlier test's sign-in set off (the login receivers) end with its session
        awaitRequests();
        // Static hooks for the runtime, preferences and config are set before NetworkConfig builds
        // the client below.
        Utils.init(app);
        PrefsCache.application = app;
        BaseRuntime.runtime = Runtime.instance;
        Runtime.instance.application = app;
        FbAppConfig.config = AppConfigImpl.INSTANCE;
        // Dropping the static cookie store makes the next access build a new one.
        CookieStorage.instance = null;
        // connections of an earlier test's server (the app's client does not retry on them)
        if (RetrofitClient.getInstance().client != null) {
            // evictAll closes the idle pooled connections, so the next request opens a connection
            // to this test's server.
            RetrofitClient.getInstance().client.connectionPool().evictAll();
        }
        // Clearing the user singleton and the login info leaves the app with no signed-in user.
        UserManager.instance = null;
        // built on an earlier test's client, whose cookies are gone (RecommendManager's login receiver stays registered)
        unnamed.RecommendApi.instance = null;
        UserLogic.INSTANCE.setLoginInfo(null);
        // the app's client, and the handlers of failed replies and uncaught coroutine errors
        NetworkConfig.initNetwork(app);
        List<String> broadcasts = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        // With no actions given, the filter matches no intent and the returned list stays empty.
        for (String action : actions) {
            filter.addAction(action);
        }
        // The receiver stays registered after the test, so each startApp call adds another.
        LocalBroadcast.getInstance(app).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter);
        return broadcasts;
    }

    /**
     * What the app's start sets up (startApp), then a new phone user signed in the way one-click
     * login ends, without its screens: the session cookie, then the saved user.
     */
    static Backend.Account oneClickUser(BackendServer server, String phone) throws IOException {
        startApp();
        // The login runs synchronously on the test thread and must come first: it sets the session
        // cookie that the user-info request below is sent with.
        LoginApi.Companion.getDefaultApi().login(new VerifyBody("", "onekey-" + phone, 2)).execute();
        // The user the server returns for that session is saved as the signed-in user.
        UserLogic.INSTANCE.saveUser(UserApi.Companion.getINSTANCE().getUserInfo().execute().body().getData().toUser());
        return server.backend().accountByPhone(phone);
    }

    /** Signs a new password account in through the password screen; answers its session. */
    static String signIn(BackendServer server, String phone) {
        // The account's password is "pw-" plus the phone, e.g. "pw-13600000001", the same string
        // typed below.
        server.backend().addAccount(phone, "pw-" + phone);
        LoginPasswordActivity page = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(page, ViewIds.account_edit, phone);
        type(page, ViewIds.password_edit, "pw-" + phone);
        tickAgreement(page);
        tap(page, ViewIds.login);
        // The page opens its next screen only after the login reply, so this waits for the reply.
        awaitStarted(page);
        // what the sign-in set off (user info, the login receivers' requests) ends with this session
        awaitRequests();
        // Returns the session cookie's value, which tests can pass to the backend to look up the
        // session's user.
        return sessionCookie();
    }

    /**
     * Runs the main looper until the app's client has had no request running for 300 ms (a request
     * that a broadcast sets off starts on a background thread a moment later).
     */
    static void awaitRequests() {
        // With no client built yet there are no requests to wait for.
        if (RetrofitClient.getInstance().client == null) {
            return;
        }
        // quietSince is reset on every poll that sees a running call, and the wait ends once 300
        // ms pass with none: if the last busy poll is at t=1000, the first poll at or after t=1300
        // ends it. An array lets the lambda update it.
        long[] quietSince = {System.currentTimeMillis()};
        MainLooper.waitFor(() -> {
            long now = System.currentTimeMillis();
            if (RetrofitClient.getInstance().client.dispatcher().runningCallsCount() > 0) {
                quietSince[0] = now;
            }
            return now - quietSince[0] >= 300;
        });
    }

    @Test
    public void oneClickLoginSignsInTheSimNumberAndAFailureOffersTheOtherWays() {
        // Number the one-click SDK reports in this test; the login must sign in the account
        // created for it.
        PhoneNumberAuthHelper.phoneNumber = "13800138000";
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent home = awaitStarted(page);
        assertEquals("/home", routeOf(home));

        RecordedRequest login = server.lastRequest("/login");
        assertTrue(login.body, login.body.contains("\"type\":2"));
        long userId = server.backend().accountByPhone("13800138000").userId;
        assertSignedIn(userId, "13800138000");
        // The successful one-click login also stores the privacy consent as checked.
        assertEquals(true, PrefsCache.get("wuniu.account.login", "key_login_privacy_checked", false));

        // The next one-click attempt fails with this code; the page must open the method-select
        // screen and finish within 500 ms of looper time.
        PhoneNumberAuthHelper.failNextWith("600011");
        LoginActivity failed = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(LoginSelectActivity.class.getName(), awaitStarted(failed).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void loginMethodScreenOpensTheCodeAndPasswordScreens() {
        LoginSelectActivity page = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        // not a tourist: no close button, the tourist login is offered
        assertEquals(View.GONE, page.findViewById(ViewIds.close).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.tourist_login).getVisibility());

        tap(page, ViewIds.code_login);
        // getNextStartedActivity consumes the intent, so the second tap's check sees only the
        // password screen.
        assertEquals(LoginCodeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(page, ViewIds.password_login);
        assertEquals(LoginPasswordActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneAndSmsCodeLoginChecksThePhoneAndTheAgreement() {
        LoginCodeActivity page = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        String phone = "13912345678";

        // A number starting with 12 is refused on the device: a toast, and the server records no
        // SMS code for it.
        type(page, ViewIds.phone_edit, "12912345678");
        tap(page, ViewIds.code_btn);
        assertEquals("请输入正确的手机号", toast());
        assertNull(server.backend().lastSmsCode("12912345678"));

        type(page, ViewIds.phone_edit, phone);
        tap(page, ViewIds.code_btn);
        // Waits for both the server's code and the button showing the 60s countdown; one second of
        // looper time later it must read 59s.
        await(() -> server.backend().lastSmsCode(phone) != null && "60s".equals(text(page, ViewIds.code_btn)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", text(page, ViewIds.code_btn));

        type(page, ViewIds.code_edit, server.backend().lastSmsCode(phone));
        // The request count before the login tap without the agreement; an equal count afterwards
        // shows the app sent nothing.
        int requests = server.requests().size();
        tap(page, ViewIds.login);
        assertEquals("请同意用户协议以及隐私政策", toast());
        assertEquals(requests, server.requests().size());

        tickAgreement(page);
        tap(page, ViewIds.login);
        assertEquals("/home", routeOf(awaitStarted(page)));
        // the phone goes out encoded, not as typed
        assertFalse(server.lastRequest("/login").body.contains(phone));
        assertSignedIn(server.backend().accountByPhone(phone).userId, phone);
    }

    @Test
    public void passwordLoginSignsInTheAccountWithItsPassword() {
        String phone = "13600002222";
        server.backend().addAccount(phone, "secret1");
        LoginPasswordActivity page = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();

        type(page, ViewIds.account_edit, phone);
        type(page, ViewIds.password_edit, "secret1");
        EditText password = page.findViewById(ViewIds.password_edit);
        // The password is hidden at first, and the visibility switch removes the transformation.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(page, ViewIds.password_visible_switch);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        tickAgreement(page);
        tap(page, ViewIds.login);
        assertEquals("/home", routeOf(awaitStarted(page)));
        // The password must not appear in the request body as typed.
        assertFalse(server.lastRequest("/login").body.contains("secret1"));
        assertSignedIn(server.backend().accountByPhone(phone).userId, phone);
    }

    @Test
    public void aWrongPasswordOrCodeKeepsTheLoginPageWithTheServersMessage() {
        String phone = "13600003333";
        server.backend().addAccount(phone, "secret2");
        LoginPasswordActivity password = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(password, ViewIds.account_edit, phone);
        type(password, ViewIds.password_edit, "wrong");
        tickAgreement(password);
        tap(password, ViewIds.login);
        // Waits for the first toast; exactly one is shown, carrying the server's message.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", toast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertStillSignedOut(password);

        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        type(code, ViewIds.phone_edit, phone);
        tap(code, ViewIds.code_btn);
        await(() -> server.backend().lastSmsCode(phone) != null);
        // Same choice as elsewhere: "111111" if the server sent "000000", otherwise "000000", so
        // the code is always wrong.
        type(code, ViewIds.code_edit, "000000".equals(server.backend().lastSmsCode(phone)) ? "111111" : "000000");
        tickAgreement(code);
        tap(code, ViewIds.login);
        await(() -> "验证码错误".equals(toast()));
        assertStillSignedOut(code);
    }

    /** The page stays open and opened nothing; no login is kept. */
    private static void assertStillSignedOut(Activity page) {
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(UserLogic.INSTANCE.getLoginInfo());
    }

    @Test
    public void touristLoginThenACodeLoginBindsThePhoneToTheTourist() {
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        tap(select, ViewIds.tourist_login);
        assertEquals("/home", routeOf(awaitStarted(select)));
        // A tourist login stores a non-empty token and saves the account as "TOURIST_" plus the
        // tourist's userId; the server's session must belong to a tourist.
        String token = PrefsCache.get(PREF, "tourist.token", "");
        assertNotEquals("", token);
        long touristId = UserManager.getInstance().getUserIdOrZero();
        assertEquals("TOURIST_" + touristId, PrefsCache.get(PREF, "common_user_account", ""));
        assertTrue(server.backend().sessionUser(sessionCookie()).isTourist());

        // a tourist may close the login pages, and a login binds the phone to the tourist's user
        LoginSelectActivity again = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        // Unlike the earlier non-tourist case, a tourist sees the close button.
        assertEquals(View.VISIBLE, again.findViewById(ViewIds.close).getVisibility());
        String phone = "13700001111";
        LoginCodeActivity page = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        type(page, ViewIds.phone_edit, phone);
        tap(page, ViewIds.code_btn);
        await(() -> server.backend().lastSmsCode(phone) != null);
        type(page, ViewIds.code_edit, server.backend().lastSmsCode(phone));
        tickAgreement(page);
        tap(page, ViewIds.login);
        assertEquals("/home", routeOf(awaitStarted(page)));

        // The bind request carries the token as a query parameter; the phone account then has the
        // tourist's userId, and the token is cleared afterwards.
        assertEquals(token, server.lastRequest("/tourist/bindPhone").query.get("touristToken"));
        assertEquals(touristId, server.backend().accountByPhone(phone).userId);
        assertSignedIn(touristId, phone);
        assertEquals("", PrefsCache.get(PREF, "tourist.token", ""));
    }

    private void assertSignedIn(long userId, String account) {
        // The long cast picks assertEquals(long, long), so the saved id is compared by value.
        assertEquals(userId, (long) PrefsCache.get(PREF, "common_user_id", 0L));
        assertEquals(account, PrefsCache.get(PREF, "common_user_account", ""));
        assertEquals(account, UserLogic.INSTANCE.getLoginInfo().getAccount());
        // The server maps the current cookie's value to its user, which must be the expected one.
        assertEquals(userId, server.backend().sessionUser(sessionCookie()).userId);
        assertTrue(broadcasts.contains("action.account.login"));
    }

    static String sessionCookie() {
        // Scans every stored cookie for the backend's session cookie name; the first match wins,
        // and having none fails the test with an AssertionError.
        for (okhttp3.Cookie cookie : CookieStorage.getInstance().cookies.values()) {
            if (cookie.name().equals(com.wuniuedu.android.math.server.Backend.SESSION_COOKIE)) {
                return cookie.value();
            }
        }
        throw new AssertionError("no session cookie");
    }

    /** The route path a page was opened for, from the Router's table. */
    static String routeOf(Intent intent) {
        String className = intent.getComponent().getClassName();
        // Looks up the router's table for a route whose target class matches; the first match
        // wins. With no match the class name comes back, which then fails comparisons such as
        // "/home".
        for (com.vallenix.android.router.model.RouteMeta meta : unnamed.Router.getInstance().routeMetas) {
            if (meta.targetClass.getName().equals(className)) {
                return meta.path;
            }
        }
        return className;
    }

    static void tickAgreement(Activity page) {
        View privacy = page.findViewById(ViewIds.privacy_view);
        ((com.vallenix.android.wuniu.account.login.privacy.PrivacyView) privacy).getCheckBox().performClick();
    }

    /** The text of the last toast (the app's toasts show it in a view of their own). */
    static String toast() {
        // Reads the message view inside the toast's own view; with no toast shown, getLatestToast
        // gives null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static void tap(Activity page, int id) {
        // performClick answers false when the view has no click listener, so the assertion fails
        // for a view that does not react; idling then runs the work that the click posted.
        assertTrue(page.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Runs the main thread until the page has opened another one (requests answer meanwhile). */
    static Intent awaitStarted(Activity page) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the first non-null one is kept in the
        // array and returned.
        await(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
        return started[0];
    }

    static void await(BooleanSupplier done) {
        // 20 s deadline; each round idles the main looper, then sleeps 20 ms so background threads
        // can deliver replies, and an interrupted sleep fails the test.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
