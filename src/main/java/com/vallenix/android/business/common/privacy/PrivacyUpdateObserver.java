/*
 * Handles a privacy response by casting it to PrivacyData and acting only when its update text has
 * content.
 */
package com.vallenix.android.business.common.privacy;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.StringUtils;

class PrivacyUpdateObserver extends BaseRspObserver {

    @Override
    public final void onData(@NonNull Object o) {
        PrivacyData data = (PrivacyData) o;
        if (StringUtils.hasText(data.getUpdateText())) {
             throw null;
        }
    }
}
