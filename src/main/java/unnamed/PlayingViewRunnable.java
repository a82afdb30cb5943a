package unnamed;

import android.view.View;

/**
 * Redraws a row's "playing" mark once it is laid out (kind 2). The mark is an SVGA view, which
 * plays nothing here; it shows its picture while the row's audio plays.
 */
public final class PlayingViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public PlayingViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
