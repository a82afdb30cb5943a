/*
 * Interface for API 21 and above that supplies three floats through separate getters.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ThreeFloatProvider {
    float getFirstValue();

    float getSecondValue();

    float getThirdValue();
}
