package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.downloader.singlefile.PdfViewActivity;
import com.vallenix.downloader.singlefile.SingleFileRouter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

/**
 * Both download paths lead to the same SingleFileRouter as separate entries, so removing one
 * leaves the other registered; the downloaded PDF opens on "/pdf/view".
 */
public class VallenixRouter_downloader implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/viewpdf", SingleFileRouter.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/jingpinban/material", SingleFileRouter.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/pdf/view", PdfViewActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
