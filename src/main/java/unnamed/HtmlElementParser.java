package unnamed;

/**
 * A block whose tag value is a list of attributes, "name:value;name:value"; each is handed to
 * parseAttribute.
 */
public class HtmlElementParser extends BlockElement {

    @Override
    public void setContent(String content) {
        super.setContent(content);
        if (content == null) {
            return;
        }
        for (String pair : content.split(";")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                parseAttribute(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
            }
        }
    }

    public void parseAttribute(String name, String value) {
    }
}
