package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Target of a ROUTING route (RouteMeta.Type.ROUTING): instead of an Activity being started, the
 * router creates the handler, fills its RequestParam fields and calls handle. The launcher starts
 * whatever the handler opens, for the page (and result callback) that asked for the route. The
 * bundle holds the path parameters, the query and the request's extras. Returns whether the
 * route was handled.
 */
public interface RouteHandler {
    boolean handle(Context context, PageHelper launcher, UrlRequest request, Bundle bundle);
}
