/*
 * Prints a throwable's stack trace to a string and returns only its first run of frame lines as a
 * list.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public final class StackTraceUtils {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static final ArrayList getStackTraceLines(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer, true);
        e.printStackTrace(pw);
        String trace = writer.toString();
        // StringTokenizer treats the separator as a set of delimiter characters, so with "\r\n"
        // both characters split the text and empty lines are skipped.
        StringTokenizer st = new StringTokenizer(trace, LINE_SEPARATOR);
        ArrayList lines = new ArrayList();
        boolean log = false;

        while(st.hasMoreTokens()) {
            String line = st.nextToken();
            // A line counts as a frame when everything before its first "at" is whitespace, as in
            // "\tat Foo.bar(Foo.java:3)". The exception header has text before any "at", so it is
            // skipped.
            int pos = line.indexOf("at");
            // collect the first block of indented "at" frame lines
            if (pos != -1 && line.substring(0, pos).trim().isEmpty()) {
                lines.add(line);
                log = true;
                continue;
            }
            // Once frames have started, the first non-frame line, such as "Caused by: ..." or "...
            // 5 more", ends the scan, so cause chains are left out.
            if (log) {
                break;
            }
        }

        return lines;
    }
}
