package unnamed;

import androidx.lifecycle.Observer;

/** An observer of a LiveData of any value. */
public interface ValueObserver extends Observer<Object> {
}
