package com.vallenix.android.log.aliyun;

import unnamed.Resolvable;

/**
 * refreshLogStore is called after unauthorized sends and when effectiveTime runs out.
 */
public interface ILogStore {
    Resolvable<AliLogClient.LogStoreInfo> getLogStore();

    Resolvable<AliLogClient.LogStoreInfo> refreshLogStore();
}
