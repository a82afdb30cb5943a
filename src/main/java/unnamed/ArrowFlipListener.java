package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.vallenix.android.paging2.pulldownrefresh.DefaultHeaderView;

/**
 * End of the header arrow's flip past the release threshold: the header is now ready to refresh on release.
 */
public final class ArrowFlipListener extends AnimatorListenerAdapter {
    public final DefaultHeaderView header;

    public ArrowFlipListener(DefaultHeaderView header) {
        this.header = header;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        header.ready = true;
    }
}
