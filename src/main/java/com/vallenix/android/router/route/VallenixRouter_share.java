/*
 * Registers one ACTIVITY route for ComplainActivity at "/complain/{bizType}", keeping the braced
 * segment literally in the stored path string; RouterHub loads this provider by name.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.share.complain.ComplainActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_share implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/complain/{bizType}", ComplainActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
