/*
 * Builds two descriptions of the device and caches them in static fields. One is an
 * ampersand-joined key=value string of model, OS release, API level, storage state, display size,
 * manufacturer and network type; the other is a width-x-height screen string. Each method fills
 * its cache on the first call that succeeds and returns the cached value afterwards without
 * reading the system again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DeviceInfo
{
  /**
   * Set only once the whole string is built; it stays null after a failure, so the next call tries
   * again.
   */
  public static String deviceInfo;
  public static String screenResolution;

  /**
   * On a first build, returns null if anything throws, including a null context, since
   * getSystemService is called on it inside the try.
   */
  public static String getDeviceInfo(Context paramContext)
  {
    try
    {
      if (deviceInfo == null)
      {
        WindowManager localWindowManager = (WindowManager)paramContext.getSystemService("window");
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
        // Resulting shape: imei=&model=M&os=R&apilevel=N&network=&sdcard=0 or
        // 1&display=W*H&manu=X&wifi=T, with imei and network appended as empty strings.
        StringBuilder localStringBuilder1 = new StringBuilder();
        localStringBuilder1.append("imei=");
        localStringBuilder1.append("");
        localStringBuilder1.append("&model=");
        // The model comes from preferences of AppContext.context when that context is set, not
        // from paramContext.
        Context localContext = AppContext.context;
        String str3;
        if (localContext == null) {
          str3 = Build.MODEL;
        } else {
          SharedPreferences localSharedPreferences = localContext.getSharedPreferences("device_info_file", 0);
          str3 = localSharedPreferences.getString("build_model", "");
          // Fall back to the build model and remember it for later calls
          if (str3 == null || "".equals(str3)) {
            str3 = Build.MODEL;
            localSharedPreferences.edit().putString("build_model", str3).apply();
          }
        }
        // Every append returns the same builder, so the numbered builder locals all write into
        // localStringBuilder1.
        StringBuilder localStringBuilder2 = localStringBuilder1.append(str3).append("&");
        localStringBuilder2.append("os").append("=");
        localStringBuilder2.append(Build.VERSION.RELEASE);
        StringBuilder localStringBuilder3 = localStringBuilder1.append("&");
        localStringBuilder3.append("apilevel").append("=");
        localStringBuilder3.append(Build.VERSION.SDK_INT);
        StringBuilder localStringBuilder4 = localStringBuilder1.append("&");
        localStringBuilder4.append("network").append("=");
        localStringBuilder4.append("");
        StringBuilder localStringBuilder5 = localStringBuilder1.append("&");
        localStringBuilder5.append("sdcard").append("=");
        Uri localUri = UriHolder.uri;
        int k = 0;
        // sdcard is 1 only when external storage reports the mounted state, otherwise 0.
        if (Environment.getExternalStorageState().equals("mounted")) {
          k = 1;
        }
        localStringBuilder1.append(k);
        StringBuilder localStringBuilder8 = localStringBuilder1.append("&");
        localStringBuilder8.append("display").append("=");
        // Display is width*height in pixels, e.g. 1080 and 2340 give display=1080*2340.
        StringBuilder localStringBuilder9 = localStringBuilder1.append(localDisplayMetrics.widthPixels);
        localStringBuilder9.append('*');
        StringBuilder localStringBuilder10 = localStringBuilder1.append(localDisplayMetrics.heightPixels);
        StringBuilder localStringBuilder11 = localStringBuilder1.append("&");
        localStringBuilder11.append("manu").append("=");
        localStringBuilder11.append(Build.MANUFACTURER);
        StringBuilder localStringBuilder12 = localStringBuilder1.append("&");
        localStringBuilder12.append("wifi").append("=");
        ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
        // wifi holds the active network's type name, or MOBILE when there is no connectivity
        // service or no active network.
        String str2 = "MOBILE";
        if (localConnectivityManager != null)
        {
          NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
          str2 = "MOBILE";
          if (localNetworkInfo != null) {
            str2 = localNetworkInfo.getTypeName();
          }
        }
        localStringBuilder1.append(str2);
        deviceInfo = localStringBuilder1.toString();
      }
      String str1 = deviceInfo;
      return str1;
    }
    catch (Exception localException) {}
    return null;
  }

  /**
   * Returns the cached value when it is non-empty; a null context returns an empty string without
   * touching the cache, and a missing window manager leaves the cache empty so later calls retry.
   */
  public static String getScreenResolution(Context paramContext)
  {
    if (!TextUtils.isEmpty(screenResolution)) {
      return screenResolution;
    }
    if (paramContext == null) {
      return "";
    }
    screenResolution = "";
    WindowManager localWindowManager = (WindowManager)paramContext.getSystemService("window");
    if (localWindowManager != null)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(localWindowManager.getDefaultDisplay().getWidth());
      localStringBuilder.append("x");
      // Uses x as the separator, e.g. 1080x2340, unlike the * in getDeviceInfo.
      localStringBuilder.append(localWindowManager.getDefaultDisplay().getHeight());
      screenResolution = localStringBuilder.toString();
    }
    return screenResolution;
  }
}
