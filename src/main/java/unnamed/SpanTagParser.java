package unnamed;

/**
 * An inline tag whose value is a list of attributes, "name:value;name:value"; each is handed to
 * setAttribute.
 */
public class SpanTagParser extends UbbText {
    public String tag;

    @Override
    public void setContent(String content) {
        super.setContent(content);
        if (content == null) {
            return;
        }
        for (String pair : content.split(";")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                setAttribute(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
            }
        }
    }

    public void setAttribute(String name, String value) {
    }
}
