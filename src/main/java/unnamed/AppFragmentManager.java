/*
 * Empty final subclass of the androidx FragmentManager that adds no behaviour.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class AppFragmentManager extends FragmentManager {
}
