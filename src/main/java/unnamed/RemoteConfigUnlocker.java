/*
 * Action whose run releases RemoteConfig.lock, letting the unlock be passed as a callback.
 */
package unnamed;

import com.vallenix.android.business.common.RemoteConfig;

import io.reactivex.functions.Action;

public final class RemoteConfigUnlocker implements Action {
    @Override
    public final void run() {
        RemoteConfig.lock.unlock();
    }
}
