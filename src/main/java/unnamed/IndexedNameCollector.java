/*
 * Base node whose index starts at -1 and which adds no names when asked for its referenced names.
 */
package unnamed;

import java.util.HashSet;

public abstract class IndexedNameCollector extends NameReferencingNode {
  public int index;

  public IndexedNameCollector() {
    index = -1;
  }

  @Override
  public final void collectReferencedNames(HashSet<String> hashSet) {
  }
}
