/*
 * Declares a callback that takes no arguments and shares one DefaultHandler as a constant.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface Callback {
  DefaultHandler DEFAULT_HANDLER = new DefaultHandler();

  @Nullable
  void call();
}
