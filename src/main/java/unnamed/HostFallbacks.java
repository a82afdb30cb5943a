/*
 * Keeps a host name and a list of cd objects, converts them to and from JSON under the keys host
 * and fbs, and picks, prunes or replaces list items. The JSON, pick, prune and put methods
 * synchronize on the instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HostFallbacks {
    public final ArrayList<com.xiaomi.push.cd> fallbacks = new ArrayList<>();
    public String host;

    public HostFallbacks(String host) {
        // TextUtils.isEmpty rejects both null and "".
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("the host is empty");
        }
        this.host = host;
    }

    public final synchronized void fromJson(JSONObject json) throws JSONException {
        // Replaces host but appends to the existing list, so calling this twice keeps the earlier
        // items; each new item is built with the new host.
        this.host = json.getString("host");
        JSONArray fbs = json.getJSONArray("fbs");
        for (int i = 0; i < fbs.length(); i++) {
            fallbacks.add(new com.xiaomi.push.cd(host).a(fbs.getJSONObject(i)));
        }
    }

    public final synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("host", this.host);
        JSONArray arr = new JSONArray();
        for (com.xiaomi.push.cd bs : fallbacks) {
            arr.put(bs.a_8());
        }
        json.put("fbs", arr);
        return json;
    }

    public final synchronized com.xiaomi.push.cd pickAvailable() {
        // Scans from the end, so later items are tried first. Returns null when no item's a()
        // returns true or when the list is empty.
        for (int i = fallbacks.size() - 1; i >= 0; i--) {
            com.xiaomi.push.cd bs = fallbacks.get(i);
            if (bs.a()) {
                com.xiaomi.push.ch_2.a().a_10(bs.a_7());
                return bs;
            }
        }
        return null;
    }

    public final synchronized void removeUnavailable() {
        // Reverse iteration keeps the remaining indices valid while removing.
        for (int i = fallbacks.size() - 1; i >= 0; i--) {
            if (fallbacks.get(i).c()) {
                fallbacks.remove(i);
            }
        }
    }

    public final synchronized void putFallback(com.xiaomi.push.cd fallback) {
        int i = 0;
        while (i < fallbacks.size()) {
            // The first item whose a(fallback) is true is replaced in place, keeping its position.
            if (fallbacks.get(i).a(fallback)) {
                fallbacks.set(i, fallback);
                break;
            }
            i++;
        }
        // i reaches the size only when no match was found, so the new item is appended.
        if (i >= fallbacks.size()) {
            fallbacks.add(fallback);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.host).append("\n");
        for (com.xiaomi.push.cd bs : fallbacks) {
            sb.append(bs);
        }
        return sb.toString();
    }

    /**
     * host stays null until fromJson sets it.
     */
    public HostFallbacks() {
    }
}
