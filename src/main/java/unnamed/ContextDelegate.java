package unnamed;

import androidx.fragment.app.FragmentActivity;

/** The activity that a page's bridge shows its fragments on. */
public final class ContextDelegate {
    public final FragmentActivity activity;

    public ContextDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
