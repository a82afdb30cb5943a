package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.vallenix.android.paging2.pulldownrefresh.DefaultHeaderView;

/**
 * End of the header arrow's turn back below the release threshold: the header is no longer ready to refresh.
 */
public final class ArrowResetListener extends AnimatorListenerAdapter {
    public final DefaultHeaderView header;

    public ArrowResetListener(DefaultHeaderView header) {
        this.header = header;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        header.ready = false;
    }
}
