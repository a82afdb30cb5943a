package unnamed;

/**
 * The hot-fix callback that UniApplication hands to FBTinkerManager before Tinker is installed;
 * Tinker's own reporters and listener carry the patch events, so it has no members of its own.
 */
public final class TinkerCallback {
}
