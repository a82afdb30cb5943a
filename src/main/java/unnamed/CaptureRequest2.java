package unnamed;

import com.vallenix.android.app.ui.titlebar.TitleBar;

/**
 * A capture screen's request, with only what ActivityClickDispatcher's capture cases reach: the
 * capture session (active, and its state) and the screen's title bar.
 */
public class CaptureRequest2 {
    public final Session session = new Session();
    public TitleBar titleBar;

    public static final class Session {
        public boolean active;
        public int state;

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
