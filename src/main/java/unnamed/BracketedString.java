/*
 * Wraps a string and prints it inside angle brackets, so "abc" prints as <abc>.
 */
package unnamed;

public final class BracketedString {
    public final String text;

    public BracketedString(String str) {
        this.text = str;
    }

    @Override
    public final String toString() {
        return "<" + this.text + '>';
    }
}
