package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Component that can save and restore its internal state.
 */
public interface Stateful {

    /** Saves the component's state and returns a {@link Bundle} snapshot. */
    @NonNull Bundle saveState();

    /** Restores the component's state from the given snapshot. */
    void restoreState(@NonNull Parcelable state);
}
