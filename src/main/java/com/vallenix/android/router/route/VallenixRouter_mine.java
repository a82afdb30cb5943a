/*
 * Registers nine ACTIVITY routes in a list created fresh on each call, one RouteMeta per path. The
 * add order is kept, and RouterHub appends these entries at the point where VallenixRouter_mine
 * appears in its name sequence. No path is registered twice here, and each path maps to a
 * different activity class.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.wuniu.mine.checkin.CheckInRecordActivity;
import com.vallenix.android.wuniu.mine.points.PointsHomeActivity;
import com.vallenix.android.wuniu.mine.points.PointsMallActivity;
import com.vallenix.android.wuniu.mine.points.PointsRecordActivity;
import com.vallenix.android.wuniu.mine.profile.ProfileActivity;
import com.vallenix.android.wuniu.mine.profile.avatar.ClipAvatarActivity;
import com.vallenix.android.wuniu.mine.profile.nickname.NicknameEditActivity;
import com.vallenix.android.wuniu.mine.setting.AboutActivity;
import com.vallenix.android.wuniu.mine.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * Paths here span several prefixes (points, user, about, setting, check_in). "/user/edit/address"
 * is in VallenixRouter_address instead, so user routes are split across providers.
 */
public class VallenixRouter_mine implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/points/record", PointsRecordActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/points/home", PointsHomeActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/points/mall", PointsMallActivity.class, RouteMeta.Type.ACTIVITY));
        // The avatar-clip path is one segment deeper than the nickname path below, though both sit
        // under "/user/edit".
        routerList.add(new RouteMeta("/user/edit/avatar/clip", ClipAvatarActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/user/edit/nickname", NicknameEditActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/user/profile", ProfileActivity.class, RouteMeta.Type.ACTIVITY));
        // "/about" and "/setting" are single-segment paths. "/setting/welcomeAudio" and
        // "/setting/permission" come from VallenixRouter_setting_base.
        routerList.add(new RouteMeta("/about", AboutActivity.class, RouteMeta.Type.ACTIVITY));
        // "/setting" differs by one letter from the "/settings/recommend/switch" path in
        // VallenixRouter_setting_base, so as strings these are separate prefixes.
        routerList.add(new RouteMeta("/setting", SettingActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/check_in/record", CheckInRecordActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
