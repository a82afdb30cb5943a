package unnamed;

/**
 * A run of text with its style: bold, italic, colour (0 for the view's colour).
 */
public class TextElement extends UbbText {
    public boolean inline = true;
    public StyleState style = new StyleState();
}
