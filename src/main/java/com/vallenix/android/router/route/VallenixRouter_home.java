/*
 * Registers one ACTIVITY route, "/home", for HomeActivity in a list built fresh on each call;
 * RouterHub finds this class by name and creates it through reflection.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.wuniu.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_home implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/home", HomeActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
