package unnamed;

import com.vallenix.android.router.model.RouteMeta;

import java.util.List;

/**
 * A table of routes: each module's VallenixRouter_* class, and RouterHub, which joins them.
 */
public interface RouteProvider {
    List<RouteMeta> routeList();
}
