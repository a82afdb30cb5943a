package unnamed;

@Deprecated
public abstract class LegacyResource<ResourceT> implements Resource<ResourceT> {
    public abstract boolean isValid();
}
