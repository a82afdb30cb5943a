/*
 * Reports either a failure with an int code and message, or a loaded list.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultCallback {
    void onFailure(int i, String error);

    void onListLoaded(ArrayList data);
}
