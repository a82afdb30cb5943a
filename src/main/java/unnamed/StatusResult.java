/*
 * Data holder for a numeric status code and its message text.
 */
package unnamed;

import com.vallenix.android.common.data.BaseData;

public final class StatusResult extends BaseData {
    public int code;
    public String message;
}
