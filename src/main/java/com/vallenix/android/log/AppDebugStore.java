package com.vallenix.android.log;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;

import unnamed.AppLogger;
import unnamed.Resolvable;

/**
 * Delegates both lookups to the shared AppLogger store, so this class keeps no state.
 */
public class AppDebugStore implements ILogStore {

    @Override
    public Resolvable<AliLogClient.LogStoreInfo> getLogStore() {
        return AppLogger.instance.logStore.getLogStore();
    }

    @Override
    public Resolvable<AliLogClient.LogStoreInfo> refreshLogStore() {
        return AppLogger.instance.logStore.refreshLogStore();
    }
}
