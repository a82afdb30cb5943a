/*
 * Holds a single mutable enabled flag, for API 21 and later.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(api=21)
public final class CameraFlags
{
  public boolean enabled;

}
