/*
 * Turns PagerAdapter's callbacks that take a position or page into position-free ones that
 * subclasses implement.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** A PagerAdapter whose pages do not depend on their position once made. */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract void destroyItem(ViewGroup container, @NonNull Object object);

    public abstract int getItemPosition();

    /**
     * Final, so subclasses implement the two-argument form; the position is dropped.
     */
    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        destroyItem(container, object);
    }

    /**
     * The page object is ignored, so every page gets the same answer, whatever the subclass
     * returns.
     */
    @Override
    public final int getItemPosition(@NonNull Object object) {
        return getItemPosition();
    }
}
