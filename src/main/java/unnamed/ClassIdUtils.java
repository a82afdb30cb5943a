/*
 * Builds ClassId values by pairing a package from StandardNames with a single identifier segment.
 * It also swaps the keys and values of a linked map while keeping entry order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ClassIdUtils {
	public static final void ignoreClassId(String str) {
		FqName fqName = StandardNames.builtInsPackage;
		new ClassId(StandardNames.ignoredPackage, NameSegment.identifier(str));
	}

	public static final ClassId collectionsClassId(String str) {
		FqName fqName = StandardNames.builtInsPackage;
		return new ClassId(StandardNames.collectionsPackage, NameSegment.identifier(str));
	}

	public static final ClassId arrayClassId(NameSegment nameSegment) {
		FqName fqName = StandardNames.builtInsPackage;
		ClassId arrayId = StandardNames.arrayClassId;
		// Prefixes the array class's relative name with the given name, in the array's package; a
		// name Int with relative name Array gives IntArray.
		return new ClassId(arrayId.getPackageFqName(), NameSegment.identifier(nameSegment.asString() + arrayId.getRelativeClassName().asString()));
	}

	public static final ClassId unsignedArrayClassId(ClassId classId) {
		FqName fqName = StandardNames.builtInsPackage;
		FqName fqName2 = StandardNames.builtInsPackage;
		// Prepends U to the given id's relative name and places the result in builtInsPackage;
		// IntArray becomes UIntArray.
		return new ClassId(StandardNames.builtInsPackage, NameSegment.identifier("U" + classId.getRelativeClassName().asString()));
	}

	public static final ClassId javaClassId(String str) {
		FqName fqName = StandardNames.builtInsPackage;
		return new ClassId(StandardNames.javaPackage, NameSegment.identifier(str));
	}

	public static final LinkedHashMap invertMap(LinkedHashMap linkedHashMap) {
		Set<Map.Entry> entrySet = linkedHashMap.entrySet();
		int hashCapacityFor = GeneralUtils.hashCapacityFor(CollectionUtils.collectionSize((Iterable<?>) entrySet));
		// The capacity is sized from the entry count, with a floor of 16.
		if (hashCapacityFor < 16) {
			hashCapacityFor = 16;
		}
		LinkedHashMap linkedHashMap2 = new LinkedHashMap(hashCapacityFor);
		// Values become keys. When two entries share a value, the later entry's key wins, and the
		// position stays where that value first appeared.
		for (Object obj : entrySet) {
			Map.Entry entry = (Map.Entry) obj;
			Pair pair = new Pair(entry.getValue(), entry.getKey());
			linkedHashMap2.put(pair.getFirst(), pair.getSecond());
		}
		return linkedHashMap2;
	}

	public static final ClassId builtInClassId(String str) {
		FqName fqName = StandardNames.builtInsPackage;
		FqName fqName2 = StandardNames.builtInsPackage;
		// Names a class directly in builtInsPackage.
		return new ClassId(StandardNames.builtInsPackage, NameSegment.identifier(str));
	}

	static {
		new FqName("java.lang").child(NameSegment.identifier("annotation"));
	}
}
