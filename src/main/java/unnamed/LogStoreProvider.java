package unnamed;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public final class LogStoreProvider implements ILogStore {
    public final LogStoreManager source;
    public final String storeName;

    public LogStoreProvider(LogStoreManager logConfigSource, String storeName) {
        this.source = logConfigSource;
        this.storeName = storeName;
    }

    /**
     * When useCache is false, the cached config is never used and a fresh fetch always runs.
     */
    public final Observable<AliLogClient.LogStoreInfo> loadLogStore(boolean useCache) {
        Observable<Map<String, Object>> g;
        LogStoreManager logConfigSource = this.source;
        Map<String, Object> map = null;
        // Even with useCache true, a null cachedConfig still falls through to a fetch.
        if (useCache) {
            map = logConfigSource.cachedConfig;
        } else {
            logConfigSource.getClass();
        }
        // Use the cached config when allowed, otherwise fetch it again
        if (map != null) {
            g = Observable.just(map);
        } else {
            g = Observable.create(new LogConfigFetcher(logConfigSource)).subscribeOn(Schedulers.io());
        }
        // Both paths map the config to the store named by storeName.
        return g.map(new LogStoreInfoMapper(this.storeName, 1));
    }

    @Override
    public final Observable<AliLogClient.LogStoreInfo> getLogStore() {
        return loadLogStore(true);
    }

    @Override
    public final Observable<AliLogClient.LogStoreInfo> refreshLogStore() {
        // Unlike getLogStore, this always bypasses the cached config.
        return loadLogStore(false);
    }
}
