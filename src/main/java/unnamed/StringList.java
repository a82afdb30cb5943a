package unnamed;

import java.util.List;

/**
 * A [MutableList] specialization for elements of type [String].
 */
public interface StringList extends List<String> {
}
