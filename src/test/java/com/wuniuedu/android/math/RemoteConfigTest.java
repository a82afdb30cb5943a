/*
 * Checks that a canned apps/config reply parses through the app's Moshi into RemoteConfig and that
 * GrayChecker then admits or refuses named gray filters. Version bounds are built around the
 * running app's version code. The user bucket is changed by saving a logged-out state and then a
 * signed-in user. A failed reply is fed through the same handler last, to check that the loaded
 * config survives.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.AppUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.vallenix.android.business.common.GrayChecker;
import com.vallenix.android.business.common.LoadConfigSuccessHandler;
import com.vallenix.android.business.common.RemoteConfig;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.wuniu.common.user.User;
import com.vallenix.android.wuniu.common.user.UserLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PrefsCache;
import unnamed.UserManager;

/**
 * An apps/config reply goes through the app's Moshi (JsonMapper) and its generated adapters into
 * RemoteConfig, and GrayChecker applies the gray filters to the app version and the user bucket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigTest {

    /**
     * Format template: %1$d becomes version+1 and %2$d the version. With version 100, newerApp
     * needs at least 101 and is refused, while thisApp spans [100, 101) and admits 100.
     */
    private static final String REPLY = "{\"code\":1,\"msg\":\"\",\"data\":{"
            + "\"params\":{\"versionUpgradeRules\":[],\"patchRules\":[],\"grayFilters\":{"
            + "\"everyone\":{},"
            + "\"newerApp\":{\"minSrcVersionCode\":%1$d},"
            + "\"thisApp\":{\"minSrcVersionCode\":%2$d,\"maxSrcVersionCode\":%1$d},"
            + "\"bucket3456\":{\"minIdentityCode\":3456,\"maxIdentityCode\":3457}}},"
            + "\"stableParams\":{\"oaidConfig\":{\"pem\":\"k\",\"expireDay\":7}},"
            + "\"verticalSwitchOn\":true,"
            + "\"appKefuConfig\":{\"defaultUrl\":\"https://kefu.learnhub.example/\",\"webPluginIdConfig\":null}}}";

    /**
     * The reply type is generic, so the adapter is requested with Types.newParameterizedType; a
     * plain class literal would lose the RemoteConfigData argument.
     */
    private BaseRsp<RemoteConfig.RemoteConfigData> parse(Moshi moshi, String json) throws Exception {
        JsonAdapter<BaseRsp<RemoteConfig.RemoteConfigData>> adapter = moshi.adapter(
                Types.newParameterizedType(BaseRsp.class, RemoteConfig.RemoteConfigData.class));
        return adapter.fromJson(json);
    }

    @Test
    public void remoteConfigReplyDrivesGrayFilters() throws Exception {
        // Gives PrefsCache its application before the handler and UserLogic run in this bare test
        // application.
        PrefsCache.application = RuntimeEnvironment.getApplication();
        // Uses the app's own Moshi so its generated adapters do the parsing, as in the app.
        Moshi moshi = JsonMapper.INSTANCE.createMoshi();
        // Read at run time so the filters bracket whatever version code this build has.
        int version = AppUtils.getAppVersionCode();

        BaseRsp<RemoteConfig.RemoteConfigData> rsp = parse(moshi, String.format(REPLY, version + 1, version));
        assertTrue(rsp.isSuccess());
        // Runs the handler that the app runs on a loaded config; it stores the reply's data in
        // RemoteConfig.config.
        LoadConfigSuccessHandler.INSTANCE.invoke(rsp);
        RemoteConfig.RemoteConfigData config = RemoteConfig.config;
        // Same instance, not an equal copy: the handler keeps the parsed object.
        assertSame(rsp.getData(), config);
        assertEquals("https://kefu.learnhub.example/", config.getAppKefuConfig().getDefaultUrl());
        assertEquals(7, config.getAppStableConfig().getOaidConfig().getExpireDay());
        assertEquals(Boolean.TRUE, RemoteConfig.getConfigValue(Boolean.class, "verticalSwitchOn"));

        // An empty filter admits everyone; bounds are [min, max) on version code and user bucket.
        assertTrue(GrayChecker.isGrayEnabled("everyone"));
        assertTrue(GrayChecker.isGrayEnabled("thisApp"));
        assertFalse(GrayChecker.isGrayEnabled("newerApp"));
        assertFalse(GrayChecker.isGrayEnabled("missing"));
        // Logged out is bucket 0; user 123456 is bucket 3456.
        UserLogic.INSTANCE.saveUser(null);
        assertFalse(GrayChecker.isGrayEnabled("bucket3456"));
        UserLogic.INSTANCE.saveUser(new User(123456L, "n", "a"));
        assertEquals(123456L, UserManager.getInstance().getUserIdOrZero());
        assertTrue(GrayChecker.isGrayEnabled("bucket3456"));

        // A failed reply keeps the config that is loaded.
        LoadConfigSuccessHandler.INSTANCE.invoke(parse(moshi, "{\"code\":500,\"msg\":\"busy\",\"data\":null}"));
        assertSame(config, RemoteConfig.config);
    }
}
