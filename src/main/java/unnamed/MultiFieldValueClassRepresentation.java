/*
 * Describes a value class backed by several named properties, keeping both the ordered
 * name-to-type pairs and a map for lookup by name. The constructor rejects duplicate names, and
 * getPairs hands the ordered list to PairSource callers.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MultiFieldValueClassRepresentation<Type extends SimpleTypeMarker> extends PairSource<Type> {
    public final List<Pair<Name, Type>> underlyingPropertyNamesToTypes;
    public final Map<Name, Type> underlyingTypesByName;

    public MultiFieldValueClassRepresentation(ArrayList arrayList) {
        this.underlyingPropertyNamesToTypes = arrayList;
        // toMap keeps one entry per name, so a map smaller than the list means a repeated name;
        // for example [(a,T1),(a,T2)] gives size 1 against 2 and throws.
        Map map = kotlin.collections.MapsKt.toMap(arrayList);
        if (!(map.size() == arrayList.size())) {
            throw new IllegalArgumentException("Some properties have the same names".toString());
        }
        this.underlyingTypesByName = map;
    }

    @Override
    public final List<Pair<Name, Type>> getPairs() {
        return this.underlyingPropertyNamesToTypes;
    }

    @Override
    public final String toString() {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.underlyingPropertyNamesToTypes + ")";
    }
}
