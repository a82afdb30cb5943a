/*
 * Registers the address editor at "/user/edit/address" and the address manager at "/user/address",
 * both as ACTIVITY routes, in a new list each time routeList is called; RouterHub loads this
 * provider by class name.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.wuniu.address.activity.AddressEditActivity;
import com.vallenix.android.wuniu.address.activity.AddressManagerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_address implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/user/edit/address", AddressEditActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/user/address", AddressManagerActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
