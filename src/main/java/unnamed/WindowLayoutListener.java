/*
 * Contract for adding a layout listener for an activity and removing one by its WindowLayoutInfo
 * consumer.
 */
package unnamed;

import android.app.Activity;

public interface WindowLayoutListener {

    void addLayoutListener(Activity activity, LayoutRequest debugOptions, androidx.window.layout.b callbackCompletableFuture);
    void removeLayoutListener(Consumer<WindowLayoutInfo> consumer);
}
