/*
 * Registers one ACTIVITY route, "/browser", for WebBrowserActivity. RouterHub tries this
 * provider's name last, so when it loads, this entry ends the combined list.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.wuniu.base.browser.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_base implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/browser", WebBrowserActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
