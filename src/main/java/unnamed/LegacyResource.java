/*
 * Deprecated base class for resources that also report their validity through isValid.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

@Deprecated
public abstract class LegacyResource<ResourceT> implements Resource<ResourceT> {
    public abstract boolean isValid();
}
