package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * Drawing state of a UbbView: the view it draws for.
 */
public final class UbbDrawHelper {
    public final UbbView view;

    public UbbDrawHelper(UbbView view) {
        this.view = view;
    }
}
