/*
 * acquire is a Kotlin suspend call seen from Java; release returns the resource to the pool.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResourcePool {

  Object acquire(Continuation continuation);

  void release(Object sharedResource);
}
