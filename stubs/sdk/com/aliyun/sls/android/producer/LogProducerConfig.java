// Stand-in for the Aliyun log service producer SDK (no registry serves it): a plain stand-in
// that uploads nothing. The store, credentials and buffering settings,
// kept as given.
package com.aliyun.sls.android.producer;

import android.content.Context;

/**
 * Keeps the endpoint, store names, credentials and persistent file path; every other setter
 * ignores its argument, whereas the real SDK passes these settings on to its producer.
 */
public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    String accessKeyId;
    String accessKeySecret;
    String securityToken;
    String persistentFilePath;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret, String securityToken) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void setSendThreadCount(int count) {
    }

    public void setDropUnauthorizedLog(int drop) {
    }

    public void setDropDelayLog(int drop) {
    }

    public void setPersistent(int persistent) {
    }

    public void setPersistentForceFlush(int forceFlush) {
    }

    public void setPersistentFilePath(String path) {
        persistentFilePath = path;
    }

    public void setPersistentMaxFileSize(int size) {
    }

    public void setPersistentMaxFileCount(int count) {
    }

    public void setPersistentMaxLogCount(int count) {
    }

    public void setPacketTimeout(int timeoutMs) {
    }
}
