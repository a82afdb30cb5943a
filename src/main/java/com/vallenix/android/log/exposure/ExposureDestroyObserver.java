/*
 * Lifecycle observer that ignores create, start, resume, pause and stop; only destruction of the
 * observed owner runs code. Every callback is final, so a subclass cannot change any of them.
 */
package com.vallenix.android.log.exposure;

import androidx.annotation.NonNull;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class ExposureDestroyObserver implements DefaultLifecycleObserver {
  @Override public final void onCreate(LifecycleOwner owner) {}
  @Override public final void onStart(LifecycleOwner owner) {}
  @Override public final void onResume(LifecycleOwner owner) {}
  @Override public final void onPause(LifecycleOwner owner) {}
  @Override public final void onStop(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(@NonNull LifecycleOwner owner) {
    throw null;
  }
}
