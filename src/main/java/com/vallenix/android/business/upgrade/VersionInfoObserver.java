/*
 * Receives the upgrade check response and casts it to VersionInfo.
 */
package com.vallenix.android.business.upgrade;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

class VersionInfoObserver extends ApiObserverNew {

    @Override
    public final void onData(Object o) {
        VersionInfo data = (VersionInfo) o;
        throw null;
    }
}
