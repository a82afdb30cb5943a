/*
 * Marker interface extending the kotlinx.coroutines Job without adding any members.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface JobHandle2 extends Job {

}
