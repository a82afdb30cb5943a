package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Lookups keyed by FqName; the second also takes a filter on name segments.
 */
public interface TreeQuery {
    List<Descriptor> query(FqName fqName);

    Collection<FqName> queryWhere(FqName fqName, Function1<? super NameSegment, Boolean> nameFilter);
}
