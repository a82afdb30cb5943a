package unnamed;

/**
 * Marks a type that may be used only from some API level up, as its @RequiresApi says; it has no
 * members.
 */
public interface ApiMarker {
}
