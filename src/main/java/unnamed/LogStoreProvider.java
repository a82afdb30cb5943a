package unnamed;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Map;

public final class LogStoreProvider implements ILogStore {
    public final LogConfigSource source;
    public final String storeName;

    public LogStoreProvider(LogConfigSource logConfigSource, String str) {
        this.source = logConfigSource;
        this.storeName = str;
    }

    /**
     * When z is false, the cached config is never used and a fresh fetch always runs.
     */
    public final Resolvable<AliLogClient.LogStoreInfo> loadLogStore(boolean z) {
        Resolvable g;
        LogConfigSource logConfigSource = this.source;
        Map<String, Object> map = null;
        // Even with z true, a null cachedConfig still falls through to a fetch.
        if (z) {
            map = logConfigSource.cachedConfig;
        } else {
            logConfigSource.getClass();
        }
        // Use the cached config when allowed, otherwise fetch it again
        if (map != null) {
            g = Resolvable.of(map);
        } else {
            g = new ObservableCreate(new LogConfigFetcher(logConfigSource)).g(t60.b);
        }
        // Both paths map the config to the store named by storeName.
        return new MapObservable(g, new LogStoreInfoMapper(this.storeName, 1));
    }

    @Override
    public final Resolvable<AliLogClient.LogStoreInfo> getLogStore() {
        return loadLogStore(true);
    }

    @Override
    public final Resolvable<AliLogClient.LogStoreInfo> refreshLogStore() {
        // Unlike getLogStore, this always bypasses the cached config.
        return loadLogStore(false);
    }
}
