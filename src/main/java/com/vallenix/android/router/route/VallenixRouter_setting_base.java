/*
 * Registers three ACTIVITY routes for settings screens, added in a fixed order to a new list on
 * each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.setting.base.permission.PermissionManageActivity;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_setting_base implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        // This path starts with "/settings", while the other two start with "/setting", so the
        // three do not share one prefix. The two "/setting/..." entries sit beside the "/setting"
        // route that VallenixRouter_mine registers.
        routerList.add(new RouteMeta("/settings/recommend/switch", RecommendSwitchActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/setting/welcomeAudio", WelcomeAudioSettingActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/setting/permission", PermissionManageActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
