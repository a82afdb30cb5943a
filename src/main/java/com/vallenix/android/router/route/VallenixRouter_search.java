/*
 * Registers five ACTIVITY routes, all under the "/question" prefix, in a list built fresh on each
 * call. Each route maps to a different activity class.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.wuniu.search.question.favorite.FavoriteDetailActivity;
import com.vallenix.android.wuniu.search.question.favorite.FavoriteListActivity;
import com.vallenix.android.wuniu.search.question.history.SearchHistoryActivity;
import com.vallenix.android.wuniu.search.question.search.SearchActivity;
import com.vallenix.android.wuniu.search.question.verify.UserVerifyActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_search implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/question/favorite/list", FavoriteListActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/question/favorite/detail", FavoriteDetailActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/question/search/history", SearchHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/question/user/verify", UserVerifyActivity.class, RouteMeta.Type.ACTIVITY));
        // "/question/search" is a string prefix of "/question/search/history", which was added
        // above. As separate entries they stay distinct, and the history route comes first in the
        // list.
        routerList.add(new RouteMeta("/question/search", SearchActivity.class, RouteMeta.Type.ACTIVITY));
        return routerList;
    }
}
