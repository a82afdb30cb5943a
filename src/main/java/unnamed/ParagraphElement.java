/*
 * Parses p tags: every attribute first gets the base handling, then align maps center to 1, right
 * to 2, and anything else, differently cased values included, to 0.
 */
package unnamed;

public final class ParagraphElement extends HtmlElementParser {
    public final ParagraphAttributes align = new ParagraphAttributes();

    public ParagraphElement() {
        tagName = "p";
    }

    @Override
    public final void parseAttribute(String name, String value) {
        super.parseAttribute(name, value);
        ParagraphAttributes html = this.align;
        switch (name) {
            case "align":
                html.alignment = "center".equals(value) ? 1 : "right".equals(value) ? 2 : 0;
        }
    }
}
