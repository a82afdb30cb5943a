// Stand-in for the Huawei HMS push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
// A received message: its id and its data as JSON text.
package com.huawei.hms.push;

import java.io.Serializable;

public class RemoteMessage implements Serializable {
    private final String messageId;
    private final String data;

    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getData() {
        return data;
    }
}
