/*
 * Orders objects by their DeprecationLevelValue; subclasses supply the level and the reaction to
 * ties.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public abstract class VersionComparable implements Comparable<VersionComparable> {

  public abstract DeprecationLevelValue getDeprecationLevel();

  public abstract void onTie();

  @Override
  public final int compareTo(VersionComparable other) {
    int currentLevel = getDeprecationLevel().compareTo(other.getDeprecationLevel());

    // onTie runs on every equal comparison, so a sort may call it many times.
    if (currentLevel == 0) {
      onTie();
    }

    return currentLevel;
  }
}
