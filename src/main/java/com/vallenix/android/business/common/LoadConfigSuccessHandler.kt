/*
 * Applies a fetched config response. A response that is not successful is only logged and leaves
 * the current config in place. A successful one replaces RemoteConfig.config and flattens its
 * nested groups into the new object's configMap, so RemoteConfig.getConfigValue can find their
 * properties by name.
 */
package com.vallenix.android.business.common

import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.AppLogger

internal object LoadConfigSuccessHandler : Function1<BaseRsp<RemoteConfig.RemoteConfigData>, Unit> {
    override fun invoke(p1: BaseRsp<RemoteConfig.RemoteConfigData>) {
        if (!p1.isSuccess) {
            AppLogger.logger.error(RemoteConfig.logMarker, "Illegal response, ${p1.code} ${p1.msg}")
            return
        }

        val previousConfig = RemoteConfig.config
        RemoteConfig.config = p1.data
        RemoteConfig.config = p1.data
        val configData = p1.data
        // Groups are collected in the order appConfig, appStableConfig, global params, then global
        // stableParams. A later group's property replaces an earlier one with the same name, and
        // null groups are skipped.
        if (configData.appConfig != null) {
            RemoteConfig.collectConfigValues(configData.appConfig, configData.configMap)
        }
        if (configData.appStableConfig != null) {
            RemoteConfig.collectConfigValues(configData.appStableConfig, configData.configMap)
        }
        if (configData.globalConfig != null) {
            if (configData.globalConfig.params != null) {
                RemoteConfig.collectConfigValues(configData.globalConfig.params, configData.configMap)
            }
            if (configData.globalConfig.stableParams != null) {
                RemoteConfig.collectConfigValues(configData.globalConfig.stableParams, configData.configMap)
            }
        }
    }
}
