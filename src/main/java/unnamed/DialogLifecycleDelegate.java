/*
 * Passes the dialog fragment straight to FragmentLifecycleDelegate and adds no behaviour of its
 * own.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * FragmentLifecycleDelegate of an FbDialogFragment.
 */
public class DialogLifecycleDelegate extends FragmentLifecycleDelegate {

    public DialogLifecycleDelegate(DialogFragment fragment) {
        super(fragment);
    }
}
