package unnamed;

import com.vallenix.android.ubb.latex.LatexTag;
import com.vallenix.android.ubb.latex.element.FputElement;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads a LaTeX formula into text: symbol commands become their characters (LatexTag.SYMBOLS),
 * \frac{a}{b} becomes a/b, \sqrt{x} becomes √x, groups lose their braces, \left and \right drop
 * out, spaces drop out (\, and ~ give one); any other command is written by its name. \fput{x}
 * at the top level becomes an FputElement holding x, between text elements.
 */
public final class LatexParser {

    /**
     * Parses source from pos up to its end, or up to the brace that closes the group pos is in;
     * pos is left after what was read. The result holds the text, and each top-level \fput box,
     * as its children.
     */
    public ContainerElement parse(String source, AtomicInteger pos) {
        group = new ContainerElement(true);
        top = new StringBuilder();
        read(source, pos, top);
        if (top.length() > 0 || group.children.isEmpty()) {
            flush();
        }
        return group;
    }

    /** What parse is building: its pieces so far, and the text read since the last piece. */
    private ContainerElement group;
    private StringBuilder top;

    private void flush() {
        TextElement text = new TextElement();
        text.text = top.toString();
        group.children.add(text);
        top.setLength(0);
    }

    private void read(String s, AtomicInteger pos, StringBuilder out) {
        while (pos.get() < s.length()) {
            char c = s.charAt(pos.getAndIncrement());
            if (c == '}') {
                return;
            } else if (c == '{') {
                read(s, pos, out);
            } else if (c == '\\') {
                command(s, pos, out);
            } else if (c == '~') {
                out.append(' ');
            } else if (Character.isWhitespace(c)) {
                // spaces in a formula only separate its tokens
            } else {
                out.append(c);
            }
        }
    }

    private void command(String s, AtomicInteger pos, StringBuilder out) {
        int start = pos.get();
        int end = start;
        while (end < s.length() && Character.isLetter(s.charAt(end))) {
            end++;
        }
        if (end == start && end < s.length()) {
            // a one-character command such as \{ or \,
            end++;
        }
        pos.set(end);
        String name = s.substring(start, end);
        String symbol = LatexTag.SYMBOLS.get(name);
        if (symbol != null) {
            out.append(symbol);
        } else if (name.equals("frac")) {
            String numerator = argument(s, pos);
            String denominator = argument(s, pos);
            out.append(wrap(numerator)).append('/').append(wrap(denominator));
        } else if (name.equals("fput") && out == top) {
            // an answer box: a piece of its own, between the text before and after it
            String content = argument(s, pos);
            if (top.length() > 0) {
                flush();
            }
            FputElement box = new FputElement();
            box.setContent(content);
            group.children.add(box);
        } else if (name.equals("sqrt")) {
            out.append('√').append(wrap(argument(s, pos)));
        } else if (name.equals("left") || name.equals("right")) {
            // the delimiter that follows is written as it is
        } else if (name.length() == 1 && !Character.isLetter(name.charAt(0))) {
            out.append(name.equals(",") || name.equals(";") ? " " : name);
        } else {
            out.append(name);
        }
    }

    /** The next argument: a braced group, or else one character. */
    private String argument(String s, AtomicInteger pos) {
        while (pos.get() < s.length() && s.charAt(pos.get()) == ' ') {
            pos.incrementAndGet();
        }
        StringBuilder out = new StringBuilder();
        if (pos.get() < s.length()) {
            char c = s.charAt(pos.getAndIncrement());
            if (c == '{') {
                read(s, pos, out);
            } else if (c == '\\') {
                command(s, pos, out);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String wrap(String part) {
        return part.length() > 1 ? "(" + part + ")" : part;
    }
}
