/*
 * Exposes the upper bound types of a type descriptor.
 */
package unnamed;

import java.util.Collection;

/**
 * 带有上界的类型
 */
public interface WildcardBounds extends TypeDescriptor {

  Collection<BoundType> getUpperBounds();
}
