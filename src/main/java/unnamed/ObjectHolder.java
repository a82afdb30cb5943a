/*
 * A Lottie value callback for Object values that adds nothing to its base class.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

public final class ObjectHolder extends LottieValueCallback<Object> {
}
