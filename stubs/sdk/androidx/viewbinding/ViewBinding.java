// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is served only
// by Google's Maven repository, not Maven Central): the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
