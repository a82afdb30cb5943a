/*
 * Registers five ACTIVITY routes that map onto two classes: two paths for PickImagesActivity and
 * three for ViewImagesActivity. Each alias is its own RouteMeta, so removing one path leaves the
 * others registered.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.pickimage.ViewImagesActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_pickimage implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/image/pick", PickImagesActivity.class, RouteMeta.Type.ACTIVITY));
        // Same class as "/image/pick"; only the path differs.
        routerList.add(new RouteMeta("/moment/images/pick", PickImagesActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/image/view", ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/view/image", ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/moment/images/view", ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
