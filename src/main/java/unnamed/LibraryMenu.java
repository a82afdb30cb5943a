/*
 * Menu subtype that adds no members and is restricted to library-group use.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.RestrictTo;

@RestrictTo({ RestrictTo.Scope.LIBRARY_GROUP_PREFIX })
public interface LibraryMenu extends Menu {
}
