package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import java.util.List;

import kotlin.Pair;

public abstract class PairSource<Type extends SimpleTypeMarker>
{
	public PairSource() {
		super();
	}

	/**
	 * Subclasses supply a list of Kotlin Pairs, each matching a Name with a type marker.
	 */
	public abstract List<Pair<Name, Type>> getPairs();

}
