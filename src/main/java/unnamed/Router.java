package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.router.route.RouterHub;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import dalvik.system.DexFile;

/**
 * Opens a page by path. The path is matched against the route table (RouterHub's providers,
 * loaded by UniApplication): an ACTIVITY route starts its Activity with the path parameters, the
 * query and the request's extras as Intent extras (FbActivity fills RequestParam fields from
 * them); a ROUTING route creates its RouteHandler, fills its fields the same way and lets it
 * handle the request. A path that matches no route opens nothing and returns false.
 */
public final class Router {

    private static volatile Router instance;

    /** Logs timings and checks the table at load time. */
    public boolean debug;

    public final List<RouteMeta> routeMetas = new CopyOnWriteArrayList<>();

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    public static Router router() {
        return getInstance();
    }

    /** The table from the generated providers. */
    public static List<RouteMeta> loadRouteMetas() {
        return new RouterHub().routeList();
    }

    /**
     * The table built the old way, from the Route annotations of the classes in the app's dex
     * file; only compared against loadRouteMetas when debugging.
     */
    public static List<RouteMeta> loadLegacyRouteMetas(Context context)
            throws PackageManager.NameNotFoundException, IOException, ClassNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        List<RouteMeta> metas = new ArrayList<>();
        DexFile dexFile = new DexFile(info.sourceDir);
        try {
            for (Enumeration<String> names = dexFile.entries(); names.hasMoreElements(); ) {
                String name = names.nextElement();
                if (!name.startsWith("com.vallenix.")) {
                    continue;
                }
                Class<?> cls = Class.forName(name, false, context.getClassLoader());
                Route route = cls.getAnnotation(Route.class);
                if (route == null) {
                    continue;
                }
                RouteMeta.Type type = RouteHandler.class.isAssignableFrom(cls)
                        ? RouteMeta.Type.ROUTING : RouteMeta.Type.ACTIVITY;
                for (String path : route.value()) {
                    metas.add(new RouteMeta(path, cls, type));
                }
            }
        } finally {
            dexFile.close();
        }
        return metas;
    }

    /**
     * "k1=v1&k2=v2", URL-encoded. Strings, numbers and booleans go as text, other objects as JSON,
     * which MoshiAdapters.injectExtras reads back into the target field's type.
     */
    public static String buildQuery(Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            String text = value instanceof CharSequence || value instanceof Number
                    || value instanceof Boolean || value instanceof Character
                    ? value.toString() : MoshiAdapters.toJson(value);
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(text));
        }
        return query.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The route for a path: an exact path first, else the first pattern that matches. */
    public RouteMeta find(String path) {
        if (path == null) {
            return null;
        }
        synchronized (this) {
            if (routeMetas.isEmpty()) {
                routeMetas.addAll(loadRouteMetas());
            }
        }
        for (RouteMeta meta : routeMetas) {
            if (meta.path.equals(path)) {
                return meta;
            }
        }
        for (RouteMeta meta : routeMetas) {
            if (meta.matchesPath(path)) {
                return meta;
            }
        }
        return null;
    }

    /**
     * Opens request.url from context. launcher starts the target (for a result when it carries a
     * callback); null uses the page of context.
     */
    public boolean route(Context context, PageHelper launcher, UrlRequest request) {
        URI uri = request == null ? null : toUri(request.url);
        RouteMeta meta = uri == null ? null : find(uri.getPath());
        if (meta == null) {
            Log.w("Router", "no route for " + (request == null ? null : request.url));
            return false;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> param : meta.extractParams(uri).entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        putExtras(bundle, request.extras);
        if (launcher == null) {
            launcher = PageHelper.of(context);
        }
        if (meta.routeType == RouteMeta.Type.ROUTING) {
            RouteHandler handler;
            try {
                handler = (RouteHandler) meta.targetClass.newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e("Router", "cannot create " + meta.targetClass, e);
                return false;
            }
            MoshiAdapters.injectExtras(bundle, handler);
            return handler.handle(context, launcher, request, bundle);
        }
        Intent intent = new Intent(context, meta.targetClass);
        intent.putExtras(bundle);
        if (request.flags != 0) {
            intent.addFlags(request.flags);
        }
        launcher.launch(intent, request.requestCode);
        return true;
    }

    public boolean route(Context context, UrlRequest request) {
        return route(context, null, request);
    }

    /** flags are Intent flags, e.g. FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. */
    public boolean route(Context context, String url, int flags) {
        if (url == null) {
            return false;
        }
        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url = url;
        builder.flags = flags;
        return route(context, null, builder.build());
    }

    public boolean open(Context context, String url, int flags) {
        return route(context, url, flags);
    }

    public boolean open(Context context, UrlRequest request) {
        return route(context, null, request);
    }

    /** Opens the request from activity; callback gets the target's result. */
    public static boolean open(FbActivity activity, UrlRequest request,
                               ActivityResultCallback<? super ActivityResult> callback) {
        return activity.pageHelper.open(activity, request, callback);
    }

    private static void putExtras(Bundle bundle, Map<String, Object> extras) {
        if (extras == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                continue;
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                bundle.putString(key, MoshiAdapters.toJson(value));
            }
        }
    }

    /**
     * A URI for a route url, which may be a bare path ("/home?x=1") or a full link
     * ("scheme://host/browser?url=..."). Characters a URI may not hold are percent-encoded first.
     */
    static URI toUri(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            StringBuilder fixed = new StringBuilder();
            for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
                char c = (char) (b & 0xff);
                if (c < 0x80 && (Character.isLetterOrDigit(c) || "-._~:/?#[]@!$&'()*+,;=%".indexOf(c) >= 0)) {
                    fixed.append(c);
                } else {
                    fixed.append(String.format("%%%02X", b & 0xff));
                }
            }
            try {
                return new URI(fixed.toString());
            } catch (URISyntaxException e2) {
                return null;
            }
        }
    }

    /** The Activity behind a context, or null. */
    static Activity activityOf(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
