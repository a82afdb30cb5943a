/*
 * Converts a resource result of one type into a result of another type under given load options.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceTransformer<Z, R> {
    @Nullable
    TransformResult<R> transform(@NonNull TransformResult<Z> transformResult, @NonNull LoadOptions loadOptions);
}
