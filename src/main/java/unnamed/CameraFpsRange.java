/*
 * Picks one of the camera's auto-exposure target FPS ranges: the range whose upper bound is
 * exactly 30 fps and whose lower bound is smallest. The result is stored in fpsRange, or null when
 * no range qualifies.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public final class CameraFpsRange implements CameraRange {
  /**
   * Null when the characteristic is missing, the array is empty, or no normalized range tops out
   * at exactly 30.
   */
  @Nullable
  public final Range<Integer> fpsRange;

  public CameraFpsRange(@NonNull CameraCharacteristicsWrapper characteristics) {
    Range[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
    Range minFpsRange = null;
    if ((ranges != null) &&(ranges.length != 0)) {
      int i = ranges.length;
      Range[] ranges2 = ranges;
      int rangesCount = i;
      for (int chunkNum = 0; chunkNum < rangesCount; chunkNum++) {
          Range fixRange = ranges2[chunkNum];
          int upper = ((Integer)fixRange.getUpper()).intValue();
          int lower = ((Integer)fixRange.getLower()).intValue();
          // Each bound of 1000 or more is divided by 1000 on its own, so [15000, 30000] becomes
          // [15, 30] while [500, 30000] becomes [500, 30].
          if ((((Integer)fixRange.getUpper()).intValue() >= 1000)) {
              upper = ((Integer)fixRange.getUpper()).intValue() / 1000;
          }
          if ((((Integer)fixRange.getLower()).intValue() >= 1000)) {
              lower = ((Integer)fixRange.getLower()).intValue() / 1000;
          }
          Range fixedFps = new Range(Integer.valueOf(lower), Integer.valueOf(upper));

          // Keep the range topping out at 30 fps with the lowest lower bound
          if (((((Integer)fixedFps.getUpper()).intValue() == 30) && ((minFpsRange == null) || (((Integer)fixedFps.getLower()).intValue() < ((Integer)minFpsRange.getLower()).intValue())))) {
              // The strict less-than keeps the earlier range on a tie; e.g. [15,30], [30,30],
              // [7,30] yields [7,30].
              minFpsRange = fixedFps;
          }
      }
    }
    this.fpsRange = minFpsRange;
  }
}
