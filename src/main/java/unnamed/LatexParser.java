package unnamed;

import com.vallenix.android.ubb.latex.LatexTag;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads a LaTeX formula into text: symbol commands become their characters (LatexTag.SYMBOLS),
 * \frac{a}{b} becomes a/b, \sqrt{x} becomes √x, groups lose their braces, \left and \right drop
 * out, spaces drop out (\, and ~ give one); any other command is written by its name.
 */
public final class LatexParser {

    /**
     * Parses source from pos up to its end, or up to the brace that closes the group pos is in;
     * pos is left after what was read. The result holds the text as one child.
     */
    public ContainerElement parse(String source, AtomicInteger pos) {
        StringBuilder out = new StringBuilder();
        read(source, pos, out);
        TextElement text = new TextElement();
        text.text = out.toString();
        ContainerElement group = new ContainerElement(true);
        group.children.add(text);
        return group;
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
