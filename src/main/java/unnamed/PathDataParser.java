/*
 * Turns an SVG-style path string into an android.graphics.Path, parsing it once and copying the
 * cached result on later calls. fillPath splits the string into command letters and runs of
 * numbers, and parseSegment applies one command per run while tracking the pen position and
 * subpath start in two static fields. Because those fields are shared by all instances, one parse
 * must finish before another starts; fillPath resets them before each fresh parse.
 */
package unnamed;

import android.graphics.Path;

import java.util.StringTokenizer;

public final class PathDataParser {
    private static PathPoint currentPoint = new PathPoint(0.0f, 0.0f);
    private static PathPoint subpathStart = new PathPoint(0.0f, 0.0f);
    public Path cachedPath;
    public final String pathData;

    public PathDataParser(String str) {
        // Commas become spaces so that a run such as "10,20" splits into two numbers on the space
        // delimiter parseSegment uses.
        this.pathData = kotlin.text.b.v(str, ",") ? StringHelper.replace(str, ",", " ") : str;
    }

    /**
     * Reads up to six numbers into x through y3 by position, ignoring any extras, and stops at the
     * first token that fails to parse, leaving the remaining values at 0; it then applies command
     * str and stores the new pen position in currentPoint.
     */
    public static void parseSegment(Path path, String str, StringTokenizer stringTokenizer) {
        float x = 0.0f;
        float y = 0.0f;
        float x2 = 0.0f;
        float y2 = 0.0f;
        float x3 = 0.0f;
        float y3 = 0.0f;
        int index = 0;
        try {
            while (stringTokenizer.hasMoreTokens()) {
                String nextToken = stringTokenizer.nextToken();
                if (nextToken.length() != 0) {
                    if (index == 0) {
                        x = Float.parseFloat(nextToken);
                    }
                    if (index == 1) {
                        y = Float.parseFloat(nextToken);
                    }
                    if (index == 2) {
                        x2 = Float.parseFloat(nextToken);
                    }
                    if (index == 3) {
                        y2 = Float.parseFloat(nextToken);
                    }
                    if (index == 4) {
                        x3 = Float.parseFloat(nextToken);
                    }
                    if (index == 5) {
                        y3 = Float.parseFloat(nextToken);
                    }
                    index++;
                }
            }
        } catch (Exception ignored) {
        }
        // Only one command letter can match, so at most one branch below replaces pathPoint;
        // relative commands add to the pen, so after "M 10 20" the command "l 5 5" ends at (15,
        // 25).
        PathPoint pathPoint = currentPoint;
        if (Checks.areEqual(str, "M")) {
            path.moveTo(x, y);
            pathPoint = new PathPoint(x, y);
            subpathStart = pathPoint;
        } else if (Checks.areEqual(str, "m")) {
            path.rMoveTo(x, y);
            pathPoint = new PathPoint(pathPoint.x + x, pathPoint.y + y);
            subpathStart = pathPoint;
        }
        if (Checks.areEqual(str, "L")) {
            path.lineTo(x, y);
            pathPoint = new PathPoint(x, y);
        } else if (Checks.areEqual(str, "l")) {
            path.rLineTo(x, y);
            pathPoint = new PathPoint(pathPoint.x + x, pathPoint.y + y);
        }
        if (Checks.areEqual(str, "C")) {
            path.cubicTo(x, y, x2, y2, x3, y3);
            pathPoint = new PathPoint(x3, y3);
        } else if (Checks.areEqual(str, "c")) {
            path.rCubicTo(x, y, x2, y2, x3, y3);
            pathPoint = new PathPoint(pathPoint.x + x3, pathPoint.y + y3);
        }
        if (Checks.areEqual(str, "Q")) {
            path.quadTo(x, y, x2, y2);
            pathPoint = new PathPoint(x2, y2);
        } else if (Checks.areEqual(str, "q")) {
            path.rQuadTo(x, y, x2, y2);
            pathPoint = new PathPoint(pathPoint.x + x2, pathPoint.y + y2);
        }
        // H keeps the current y and moves only x, so from (15, 25) "H 40" draws to (40, 25).
        if (Checks.areEqual(str, "H")) {
            path.lineTo(x, pathPoint.y);
            pathPoint = new PathPoint(x, pathPoint.y);
        } else if (Checks.areEqual(str, "h")) {
            path.rLineTo(x, 0.0f);
            pathPoint = new PathPoint(pathPoint.x + x, pathPoint.y);
        }
        // V and v take their single number from the first token, which lands in x, so x is used as
        // the y coordinate here.
        if (Checks.areEqual(str, "V")) {
            path.lineTo(pathPoint.x, x);
            pathPoint = new PathPoint(pathPoint.x, x);
        } else if (Checks.areEqual(str, "v")) {
            path.rLineTo(0.0f, x);
            pathPoint = new PathPoint(pathPoint.x, pathPoint.y + x);
        }
        // Closing returns the pen to subpathStart, which only M and m set.
        if (Checks.areEqual(str, "Z")) {
            path.close();
            pathPoint = subpathStart;
        } else if (Checks.areEqual(str, "z")) {
            path.close();
            pathPoint = subpathStart;
        }
        currentPoint = pathPoint;
    }

    /**
     * Fills the caller's path instead of returning one; after the first call the cached path is
     * copied and pathData is not parsed again.
     */
    public final void fillPath(Path path) {
        Path path2 = this.cachedPath;
        if (path2 != null) {
            path.set(path2);
            return;
        }
        Path path3 = new Path();
        currentPoint = new PathPoint(0.0f, 0.0f);
        subpathStart = currentPoint;
        // With returnDelims true each command letter is its own token, so "M10 20L30 40" yields M,
        // "10 20", L and "30 40".
        StringTokenizer stringTokenizer = new StringTokenizer(this.pathData, "MLHVCSQRAZmlhvcsqraz", true);
        // str starts empty, so numbers before the first command letter match no branch and leave
        // the pen where it is.
        String str = "";
        while (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            if (nextToken.length() != 0) {
                if (PathCommands.commands.contains(nextToken)) {
                    // Z and z take no numbers, so they are applied at once with an empty
                    // tokenizer; str still becomes the letter, so numbers after it would be
                    // applied as another close.
                    if (Checks.areEqual(nextToken, "Z") || Checks.areEqual(nextToken, "z")) {
                        parseSegment(path3, nextToken, new StringTokenizer("", ""));
                    }
                    str = nextToken;
                } else {
                    parseSegment(path3, str, new StringTokenizer(nextToken, " "));
                }
            }
        }
        this.cachedPath = path3;
        path.set(path3);
    }
}
