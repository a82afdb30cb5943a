/*
 * Callback whose run method is marked @UiThread so lint flags calls from other threads.
 */
package unnamed;

import androidx.annotation.UiThread;

public interface UiAction {
    @UiThread
    void run();
}
