/*
 * Registers app-wide memory callbacks and hands a MemoryTrimLog to MemoryInfoCollector when the
 * system reports low memory (logged as level 0) or one of the running trim levels. Other trim
 * levels and configuration changes are ignored.
 */
package com.vallenix.android.util;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.blankj.utilcode.util.Utils;

public final class MemoryTrimDetector {

  public MemoryTrimDetector() {
    Utils.getApp().registerComponentCallbacks(new ComponentCallbacks2() {
      @Override
      public void onConfigurationChanged(Configuration newConfig) {
      }

      @Override
      public void onLowMemory() {
        MemoryInfoCollector.collectMemoryInfo(new MemoryTrimLog(0));
      }

      @Override
      public void onTrimMemory(int level) {
        // RUNNING_MODERATE, RUNNING_LOW, RUNNING_CRITICAL
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
          // Only the three RUNNING levels pass here, so the background and UI_HIDDEN trims, which
          // arrive once the app is no longer in front, are not recorded.
          MemoryInfoCollector.collectMemoryInfo(new MemoryTrimLog(level));
        }
      }
    });
  }
}
