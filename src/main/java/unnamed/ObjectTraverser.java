/*
 * Guava graph Traverser over Object nodes, adding no members of its own.
 */
package unnamed;

import com.google.common.graph.Traverser;

public final class ObjectTraverser extends Traverser<Object> {
}
