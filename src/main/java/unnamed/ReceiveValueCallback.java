/*
 * Implements a WebView ValueCallback whose handler only reads the static UserTypes.userTypes list.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.List;

public final class ReceiveValueCallback implements ValueCallback {
   @Override
   public final void onReceiveValue(Object value) {
      List<String> imageUserTypes = UserTypes.userTypes;
   }
}
