/*
 * Describes one route: a path template with {name} or {name:regex} segments, the class it leads to
 * and its kind. The constructor turns the template into a regular expression and records parameter
 * names in segment order. matchesPath tests a URI path against it, and extractParams fills a map
 * from the regex groups and the decoded query. Equality and hashing use path, target class,
 * priority and type.
 */
package com.vallenix.android.router.model;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class RouteMeta {

    /**
     * Path of route meta.
     */
    public final String path;

    /**
     * Type of route.
     */
    public final Type routeType;

    /**
     * Priority of route meta.
     */
    public final int priority;

    /**
     * Destination.
     */
    public final Class<?> targetClass;

    /**
     * 通过 uri 传过来的参数名，示例：
     * path:/teacherDetail/{ProductId}/{Tutor_id:(\\d+)}
     * paramNames:[ProductId,Tutor_id]
     */
    public ArrayList<String> paramNames;

    /**
     * path 正则化之后：/teacherDetail/([a-zA-Z0-9_-]+)/((\\d+))
     */
    public String pathRegex;

    /**
     * pathRegex 的一个实例化，用于 uri path 的匹配，可以取到路由中的参数
     */
    public Pattern pattern;

    public enum Type {
        /**
         * 路由到Activity。
         */
        ACTIVITY(0, "android.app.Activity"),
        /**
         * 路由到IRouting。
         */
        ROUTING(1, "com.vallenix.android.router.IRouting");

        int type;

        String clazz;

        Type(int type, String clazz) {
            this.type = type;
            this.clazz = clazz;
        }
    }

    public RouteMeta(String path, Class<?> targetClass, Type type) {
        this.path = path;
        // Every route gets the same priority, so priority never tells two routes apart in equals.
        this.priority = Integer.MAX_VALUE;
        this.targetClass = targetClass;
        this.routeType = type;
        // If a custom segment regex is invalid, the error is printed and pattern stays null while
        // pathRegex and paramNames are already set. extractParams then collects no path
        // parameters, and matchesPath throws unless the input equals path exactly.
        try {
            paramNames = new ArrayList<>();
            this.pathRegex = parsePath(path, paramNames);
            pattern = Pattern.compile(pathRegex);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: /teacherDetail/{ProductId}/{Tutor_id:(\d+)} splits into "", teacherDetail,
     * {ProductId} and {Tutor_id:(\d+)}. The third piece becomes ([a-zA-Z0-9_-]+) named ProductId,
     * the fourth becomes ((\d+)) named Tutor_id, and the result is
     * /teacherDetail/([a-zA-Z0-9_-]+)/((\d+)). Literal segments are not escaped, so a character
     * such as . keeps its regex meaning.
     */
    public static String parsePath(String path, ArrayList<String> paramNames) {
        List<String> dataList = new ArrayList<>();
        // split drops trailing empty strings, so /a/ turns into /a, while the empty piece before a
        // leading slash is kept.
        String[] strs = path.split("/");
        for (int i = 0; i < strs.length; i++) {
            if (strs[i] == null || strs[i].length() == 0) {
                // Empty pieces from a leading or doubled slash are kept so the join restores those
                // slashes.
                dataList.add("");
            } else if (strs[i].startsWith("{") && strs[i].endsWith("}")) {
                int readLimitIndex = strs[i].indexOf(":");
                // indexOf gives -1 when there is no colon; for {id:\d+} the colon is at 3, and the
                // regex is the text up to the closing brace, \d+.
                String regex = readLimitIndex > 0 ? strs[i].substring(readLimitIndex + 1, strs[i].length() - 1) : null;
                if (regex == null || regex.length() == 0) {
                    // Also reached for {id:} with an empty regex, in which case the name keeps the
                    // colon as id:.
                    paramNames.add(strs[i].substring(1, strs[i].length() - 1));
                    dataList.add("([a-zA-Z0-9_-]+)");
                } else {
                    paramNames.add(strs[i].substring(1, readLimitIndex));
                    // Wrapping gives each parameter its own outer group, so \d+ becomes (\d+).
                    regex = String.format("(%s)", regex);
                    dataList.add(regex);
                }
            } else {
                dataList.add(strs[i]);
            }
        }
        // Pieces are joined with / in order, with no slash after the last one.
        StringBuffer buffer = new StringBuffer();
        final int length = dataList.size();
        for (int i = 0; i < length; i++) {
            buffer.append(dataList.get(i));
            if (i != length - 1) {
                buffer.append("/");
            }
        }
        return buffer.toString();
    }

    public final boolean matchesPath(String input) {
        // An exact match with the template short-circuits, so the template string itself, braces
        // included, also matches.
        if (input.equals(path)) {
            return true;
        }
        // String.matches requires the whole input to match and compiles pathRegex on each call.
        return input.matches(pathRegex);
    }

    public final HashMap<String, String> extractParams(URI route) {
        HashMap<String, String> uriParams = new HashMap<>();
        // A path that does not match yields an empty map, so query parameters are dropped too.
        if (!matchesPath(route.getPath())) {
            return uriParams;
        }
        if (route.getPath() != null) {
            // 从 path 中取出所有 {} 中的内容，以参数名作为 key
            String routePath = route.getPath();
            HashMap<String, String> viewMap = new HashMap<>();
            if (pattern != null) {
                Matcher matcher = pattern.matcher(routePath);
                while (matcher.find()) {
                    // Name i reads group i+1, so names line up with groups only while no custom
                    // regex has its own groups; for example, {a:(x)}/{b} compiles to
                    // ((x))/([a-zA-Z0-9_-]+), and b gets group 2, the inner (x).
                    for (int i = 0; i < matcher.groupCount() && i < paramNames.size(); i++) {
                        viewMap.put(paramNames.get(i), matcher.group(i + 1));
                    }
                }
            }
            uriParams.putAll(viewMap);
        }
        if (route.getQuery() != null) {
            // 从经过编码的 rawQuery 中取得 params，只支持一层
            String rawQuery = route.getRawQuery();
            HashMap<String, String> querys = new HashMap<>();
            if (rawQuery != null && rawQuery.length() != 0) {
                String[] strs = rawQuery.split("&");
                for (String str : strs) {
                    String[] elms = str.split("=");
                    // Pairs without =, with an empty value (a=) or with a second = (a=b=c) are
                    // skipped. For a=x%20y the stored value is "x y", and a later duplicate key
                    // overwrites an earlier one.
                    if (elms.length == 2) {
                        try {
                            querys.put(elms[0], URLDecoder.decode(elms[1], "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Query values are added after path values, so a query key equal to a parameter name
            // wins.
            uriParams.putAll(querys);
        }
        return uriParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RouteMeta) {
            RouteMeta target = (RouteMeta) obj;
            // Class objects are compared by identity.
            return path.equals(target.path)
                    && targetClass == target.targetClass
                    && priority == target.priority
                    && routeType.equals(target.routeType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(path, targetClass, priority, routeType);
    }

    @Override
    public final String toString() {
        return String.format("path:%s class:%s priority:%s type:%s",
                path, targetClass, priority, routeType);
    }
}
