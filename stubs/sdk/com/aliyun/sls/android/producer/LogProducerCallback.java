// Stand-in for the Aliyun log service producer SDK (no registry serves it): a plain stand-in
// that uploads nothing. Told the result of each send.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
