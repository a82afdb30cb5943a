package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.wuniu.common.user.User;
import com.vallenix.android.wuniu.common.user.UserLogic;
import com.vallenix.android.wuniu.welcome.WelcomeActivity;
import com.wuniuedu.android.math.server.BackendServer;

import io.reactivex.Observable;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.http.GET;
import unnamed.RetrofitClient;
import unnamed.Router;
import unnamed.UserManager;

/**
 * B7: a request that the server refuses with 401 (the session is gone) logs the stored user out at
 * the server and in the app, and sends the user to the login route. The request is observed the way
 * the app observes its requests (BaseRspObserver), on the app's client.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    private static BackendServer server;

    /** The user info request, as an observable (the app's UserApi has it as a call). */
    interface UserInfo {
        @GET("getBaseUserInfo")
        Observable<BaseRsp<Object>> info();
    }

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void unauthorizedReplyLogsOutAndOpensLogin() throws Exception {
        if (Router.getInstance().find("/login/router") == null) {
            // the login screen's route provider is not in the build yet
            Router.getInstance().routeMetas.add(new RouteMeta("/login/router", android.app.Activity.class, RouteMeta.Type.ACTIVITY));
        }
        String login = Router.getInstance().find("/login/router").targetClass.getName();
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        UserLogic.INSTANCE.saveUser(new User(100042L, "someone", ""));

        RetrofitClient.getInstance(0).create(UserInfo.class, "https://domesticuser.learnhub.example/domestic/user/")
                .info().subscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onData(Object data) {
                    }
                });

        Intent next = null;
        for (int i = 0; i < 100 && (next == null || server.lastRequest("/domestic/user/logout") == null
                || UserManager.getInstance().isLoggedIn()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            if (next == null) {
                next = Shadows.shadowOf(screen).getNextStartedActivity();
            }
        }
        assertNotNull(next);
        assertEquals(login, next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(0L, (long) (Long) unnamed.PrefsCache.get("business.common.pref", "common_user_id", -1L));
        assertNotNull(server.lastRequest("/domestic/user/logout"));
    }
}
