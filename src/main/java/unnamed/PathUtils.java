/*
 * Joins the given segments into a relative Path by starting from an empty first element.
 */
package unnamed;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class PathUtils {
    public static final Path pathOf(String ... p) {
        return Paths.get("", p);
    }

}
