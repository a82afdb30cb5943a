// Stand-in for the Xiaomi push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
// A received message: its id and extras.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final String messageId;
    private final Map<String, String> extra;

    public MiPushMessage(String messageId, Map<String, String> extra) {
        this.messageId = messageId;
        this.extra = extra;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
