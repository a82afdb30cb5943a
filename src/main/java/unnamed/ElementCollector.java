/*
 * A contract for gathering elements relative to a class descriptor within a resolver context. Some
 * methods return nothing and take a list supplied by the caller, while others return an ArrayList.
 * The companion exposes one shared empty CollectorGroup.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public interface ElementCollector {
    public static final Companion companion = Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * A single shared group built over Kotlin's EmptyList singleton.
         */
        public static final CollectorGroup EMPTY = new CollectorGroup(EmptyList.INSTANCE);
    }

    void collectChildren(ResolverContext context, ClassDescriptorRef classDescriptorRef, ArrayList arrayList);

    void collectFromLayout(ResolverContext context, ClassDescriptorRef classDescriptorRef, NameSegment nameSegment, ListBuilder listBuilder);

    void collectLines(ResolverContext context, ClassDescriptorRef classDescriptorRef, NameSegment nameSegment, ArrayList arrayList);

    void collectOutlines(ResolverContext context, ClassDescriptorSource classDescriptorSource, NameSegment nameSegment, ArrayList arrayList);

    ArrayList filterByType(ResolverContext context, ClassDescriptorRef classDescriptorRef);

    ArrayList findInRange(ResolverContext context, ClassDescriptorSource classDescriptorSource);

    ArrayList findNearest(ResolverContext context, ClassDescriptorRef classDescriptorRef);
}
