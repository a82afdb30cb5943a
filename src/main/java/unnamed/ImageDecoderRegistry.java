package unnamed;

import java.util.Collection;

/**
 * Looks up class descriptors by fully qualified name or lookup key.
 */
public interface ImageDecoderRegistry {
    boolean canHandle(FqName fqName, NameSegment nameSegment);

    ClassDescriptorRef decode(ClassLookupKey key);

    Collection<ClassDescriptorRef> findAll(FqName fqName);
}
