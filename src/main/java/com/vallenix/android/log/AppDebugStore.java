/*
 * Implements ILogStore by passing both getLogStore and refreshLogStore straight through to
 * AppLogger.logStoreConfig.logStore, returning that store's observables unchanged.
 */
package com.vallenix.android.log;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;

import unnamed.AppLogger;
import io.reactivex.Observable;

public class AppDebugStore implements ILogStore {

    @Override
    public Observable<AliLogClient.LogStoreInfo> getLogStore() {
        return AppLogger.logStoreConfig.logStore.getLogStore();
    }

    @Override
    public Observable<AliLogClient.LogStoreInfo> refreshLogStore() {
        return AppLogger.logStoreConfig.logStore.refreshLogStore();
    }
}
