package com.vallenix.android.retrofit.data;

import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.io.Serializable;

/**
 * The envelope of every backend reply: {"code": int, "msg": String, "data": T}.
 * Code 1 means success; any other code is a failure whose msg is shown to the user
 * (401 also logs the user out, see BaseRuntime.handleError).
 */
public class BaseRsp<T> implements Serializable {
    public static final int CODE_SUCCESS = 1;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    /**
     * The data of a successful reply; a failed one throws with its code and msg.
     */
    public T getDataWhenSuccess() throws ApiRspContentException {
        if (!isSuccess()) {
            throw new ApiRspContentException(code, msg);
        }
        return data;
    }
}
