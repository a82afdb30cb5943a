/*
 * Starts the app through the Application named in the manifest, since no application is configured
 * here, and checks the state that start leaves behind. The route table is filled, the server type
 * is ONLINE, and three config fetches reach the local server. Those fetches run on background
 * threads, so the test polls for their requests and for the holders they fill, idling the main
 * looper between rounds, before checking the values.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vallenix.android.business.common.RemoteConfig;
import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.wuniu.UniTinkerApplication;
import com.vallenix.android.wuniu.common.config.WuniuConfig;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CdnConfigHolder;
import unnamed.Router;

/**
 * The app starts as Android starts it, from the manifest's Application: UniTinkerApplication hands
 * over to UniApplication, which loads the route table and fetches the remote config, the
 * customer-service config and the CDN config from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The default customer-service URL that the local server returns, expected in both the remote
     * config and WuniuConfig.
     */
    private static final String KEFU_URL = "https://kefu.learnhub.example/im/chat";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * True only once each of the three config endpoints has been requested at least once.
     */
    private static boolean fetched() {
        return server.lastRequest("/android/v3/apps/config") != null
                && server.lastRequest("/common/android/v3/ke_fu/configs/app") != null
                && server.lastRequest("/android/v3/cdn/config") != null;
    }

    @Test
    public void startFetchesTheConfigs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UniTinkerApplication);
        assertTrue(BaseRuntime.getRuntime().application instanceof UniTinkerApplication);
        assertEquals(FbAppConfig.ServerType.ONLINE, FbAppConfig.config.getServerType());
        // The route table was loaded at start (RouterHub's providers).
        assertFalse(Router.getInstance().routeMetas.isEmpty());
        assertNotNull(Router.getInstance().find("/home"));

        // The fetches run on background threads; their replies land in the app's holders.
        for (int i = 0; i < 100 && !(fetched() && CdnConfigHolder.cdnConfig != null
                && WuniuConfig.INSTANCE.getConfig().getKefuAppConfig() != null && RemoteConfig.config != null
                && KEFU_URL.equals(RemoteConfig.config.getAppKefuConfig().getDefaultUrl())); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(fetched());

        RemoteConfig.RemoteConfigData config = RemoteConfig.config;
        assertNotNull(config);
        // The server's app config carries no patch rules.
        assertTrue(config.getAppConfig().getPatchRules().isEmpty());
        assertEquals(KEFU_URL, config.getAppKefuConfig().getDefaultUrl());
        assertEquals(KEFU_URL, WuniuConfig.INSTANCE.getConfig().getKefuAppConfig().getDefaultUrl());
        // The first image prefix in the CDN config the server returned.
        assertEquals("cdn.example/api/tarzan/images/", CdnConfigHolder.cdnConfig.getImage().get(0));
    }
}
