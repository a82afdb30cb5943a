/*
 * Registers "/kefu/web" as an ACTIVITY entry for KefuWebActivity and "/kefu/chat" as a ROUTING
 * entry for KefuChatRouter. The two entries in this one list therefore carry different
 * RouteMeta.Type values.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.kefu.KefuChatRouter;
import com.vallenix.android.kefu.udesk.home.KefuWebActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_kefu implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/kefu/web", KefuWebActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/kefu/chat", KefuChatRouter.class, RouteMeta.Type.ROUTING));
        return routerList;
    }
}
