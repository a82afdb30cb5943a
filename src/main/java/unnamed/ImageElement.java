package unnamed;

/**
 * An image: its size as the tag value ("WxH", in pixels at 240 dpi) and its source, an id on the
 * image host or a full URL, as the text.
 */
public class ImageElement extends UbbText {
    public static final int DEFAULT_WIDTH = 240;
    public static final int DEFAULT_HEIGHT = 160;

    public static final class Size {
        public int width = DEFAULT_WIDTH;
        public int height = DEFAULT_HEIGHT;
    }

    public final Size size = new Size();
    public String src;

    @Override
    public void setContent(String content) {
        super.setContent(content);
        if (content == null) {
            return;
        }
        String[] parts = content.toLowerCase().split("x");
        try {
            if (parts.length == 2) {
                size.width = Integer.parseInt(parts[0].trim());
                size.height = Integer.parseInt(parts[1].trim());
            }
        } catch (NumberFormatException ignored) {
            // not a size: the default size stays
        }
    }

    @Override
    public void appendText(String text) {
        super.appendText(text);
        src = this.text.trim();
    }
}
