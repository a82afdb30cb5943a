/*
 * Node type that merges several parent interfaces, can substitute itself, reports isDuplicated and
 * returns a TypeParameter list from getActivePackageName.
 */
package unnamed;

import java.util.List;

public interface SelectableList extends ClassifierDescriptor, DeclarationNode, MemberNode, Substitutable<SelectableList> {
    boolean isDuplicated();

    List<TypeParameter> getActivePackageName();
}
