/*
 * Builds a ModelLoader2 from a LoaderRegistry and can later be cleared.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResourceLoader<T, Y> {

    @NonNull
    ModelLoader2<T, Y> load(@NonNull LoaderRegistry loaderRegistry);

    void clear();

}
