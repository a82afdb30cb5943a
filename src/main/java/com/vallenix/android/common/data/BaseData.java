/*
 * Base for serializable data: isValid always returns true, and writeJson serializes the object
 * through JsonUtils.
 */
package com.vallenix.android.common.data;

import com.vallenix.android.network.IJsonable;

import unnamed.JsonUtils;

public class BaseData implements IJsonable {
    public boolean isValid() {
        return true;
    }

    public String writeJson() {
        return JsonUtils.toJson(this);
    }
}
