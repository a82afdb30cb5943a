/*
 * Action that wakes every thread waiting on the remote-config loaded condition, holding the shared
 * remote-config lock while it signals.
 */
package unnamed;

import com.vallenix.android.business.common.RemoteConfig;

import io.reactivex.functions.Action;

import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.functions.Action;

public final class RemoteConfigSignaller implements Action {
    @Override
    public final void run() {
        ReentrantLock lock = RemoteConfig.lock;
        // Condition.signalAll requires the lock that owns the condition, so it is taken first.
        lock.lock();
        RemoteConfig.loadedCondition.signalAll();
        lock.unlock();
    }
}
