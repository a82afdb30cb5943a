/*
 * Declares start, pause and resume callbacks for an object that follows a lifecycle.
 */
package unnamed;

public interface LifecycleListener {
  void onStart();

  void onPause();

  void onResume();
}
