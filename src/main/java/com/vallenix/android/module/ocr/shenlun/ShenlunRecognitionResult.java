package com.vallenix.android.module.ocr.shenlun;

import com.vallenix.android.common.data.BaseData;

/**
 * A recognition answer: status 0 with no wait time carries the recognised text; otherwise the
 * server is busy (waitTimeInSeconds) or failed.
 */
public class ShenlunRecognitionResult extends BaseData {
    private int status;
    private int waitTimeInSeconds;
    private String text;

    public int getStatus() {
        return status;
    }

    public int getWaitTimeInSeconds() {
        return waitTimeInSeconds;
    }

    public String getText() {
        return text;
    }
}
