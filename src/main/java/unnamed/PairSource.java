package unnamed;

import java.util.List;

import kotlin.Pair;

/**
 * Supplies a list of name segments, each paired with an entity.
 */
public abstract class PairSource<Type extends Entity>
{
	public PairSource() {
		super();
	}

	public abstract List<Pair<NameSegment, Type>> getPairs();

}
