/*
 * Builds one combined route list by asking a fixed set of provider classes for their entries, each
 * looked up by its fully qualified name at runtime. routeList passes each name to parseRouteList,
 * which creates the class by reflection and calls its routeList, then appends the result in the
 * order the names are written. A name that cannot be loaded, created or cast, or whose provider
 * throws an Exception, adds nothing and leaves a debug log line instead. No state is kept: every
 * call builds a new list and creates every provider again. Because the hub is itself a
 * RouteProvider, callers can treat it like any single provider.
 */
package com.vallenix.android.router.route;

import android.util.Log;

import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.RouteProvider;

// 1、收敛 Router 的注册
public class RouterHub implements RouteProvider {
    /**
     * Returns the entries of one named provider, or an empty list on failure. Class.newInstance
     * needs an accessible no-argument constructor. Every Exception from loading, construction, the
     * cast or the provider's own routeList lands in the catch below, but Errors such as
     * ExceptionInInitializerError are not caught and propagate out of routeList.
     */
    private List<RouteMeta> parseRouteList(String className) {
        try {
            // A class that loads but does not implement RouteProvider fails here with
            // ClassCastException, which is handled the same way as a missing class.
            RouteProvider hub = (RouteProvider) Class.forName(className).newInstance();
            // The provider's list is returned as is; a null return would make the caller's addAll
            // throw NullPointerException, since that call runs outside this try block.
            return hub.routeList();
        } catch (Exception e) {
            // The message says "not found" for every caught exception, including cast failures and
            // exceptions thrown inside a provider's routeList, so the log alone does not tell
            // these causes apart.
            Log.d("Router", className + " not found");
            // Collections.emptyList is immutable, which works here because addAll only reads it.
            return Collections.emptyList();
        }
    }

    @Override
    public List<RouteMeta> routeList() {
        // A fresh mutable list on each call; the caller owns it, and changing it does not touch
        // any provider's list, because addAll copies the elements in.
        List<RouteMeta> routerList = new ArrayList();
        // Entries are appended in the order of these calls and nothing removes duplicates, so a
        // path registered by two providers appears twice, and any precedence between them depends
        // on how the list is consumed. Names that differ only by an underscore, such as
        // VallenixRouter_lib and VallenixRouter__lib, are distinct classes and both are tried.
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_util"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_lib"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__schoolset_address"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_kefu"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__schoolset_mine"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_ui"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_logcatcher"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__schoolset_search"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_setting"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_ui"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__schoolset_home"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_bugly"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_kefu"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_upgrade"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_ocr"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_unitest"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_app"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_bugly_pro"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_upgrade"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_setting_base"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_module"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_paging"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_bugly_free"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_pro"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_ocr"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_push"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_util"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_rxpermission"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_testutil"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__schoolset_base"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_service"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_paging"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__app"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_schoolset"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_logcatcher"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_downloader"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_setting"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__schoolset"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_common"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_downloader"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__schoolset_login"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_login"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_setting_setting_base"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_tools"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_network"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_share"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_network"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_bugly"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_search"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_testutil"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_common"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_ubb"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_unicommon"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_push"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_share"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_free"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_fenbiui"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_rxpermission"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_mine"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_unicommon"));
        // Example: VallenixRouter_address returns two entries and VallenixRouter_base returns one.
        // This call comes before the one for VallenixRouter_base, so both address routes precede
        // "/browser" in the result.
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_address"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_pickimage"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_business"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_pickimage"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__tools"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_home"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_ubb"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_service"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__schoolset_common"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_unitest"));
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_fenbiui"));
        // This is the last name in the sequence, so when it loads, its "/browser" entry ends the
        // combined list. If it fails to load, the list ends with the previous provider's entries.
        routerList.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_base"));
        // If every name fails, this is an empty list, not null.
        return routerList;
    }
}
