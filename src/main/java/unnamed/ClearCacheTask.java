/*
 * Clears every SharedPreferences file named in CacheKeys.list on ThreadUtils' background thread.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/** Empties the per-user preference caches (CacheKeys.list) off the main thread. */
public final class ClearCacheTask extends ThreadUtils.SimpleTask<Object> {
    @Override
    public Object doInBackground() {
        for (String name : CacheKeys.list) {
            // commit writes synchronously, so all the files are cleared before onSuccess runs.
            Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
