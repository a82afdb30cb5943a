/*
 * Registers five ACTIVITY routes in a list built fresh on each call: DestroyAccountActivity at
 * "/layoff" plus four paths under "/login". The order of the add calls is the order these entries
 * take within RouterHub's combined list.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.wuniu.account.layoff.DestroyAccountActivity;
import com.vallenix.android.wuniu.account.login.LoginActivity;
import com.vallenix.android.wuniu.account.login.activity.LoginCodeActivity;
import com.vallenix.android.wuniu.account.login.activity.LoginPasswordActivity;
import com.vallenix.android.wuniu.account.login.activity.LoginSelectActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_login implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        // This is the only path here without the "/login" prefix; its class comes from the
        // account.layoff package rather than account.login.
        routerList.add(new RouteMeta("/layoff", DestroyAccountActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/login/password", LoginPasswordActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/login/select", LoginSelectActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/login/code", LoginCodeActivity.class, RouteMeta.Type.ACTIVITY));
        // Of the four login routes, only this one maps to a class outside the login.activity
        // package.
        routerList.add(new RouteMeta("/login/router", LoginActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
