/*
 * Supplies LogStoreInfo: getLogStore for building the client, refreshLogStore for renewing tokens.
 */
package com.vallenix.android.log.aliyun;

import io.reactivex.Observable;

public interface ILogStore {
    Observable<AliLogClient.LogStoreInfo> getLogStore();

    Observable<AliLogClient.LogStoreInfo> refreshLogStore();
}
