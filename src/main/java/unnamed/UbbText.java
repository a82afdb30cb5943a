package unnamed;

/**
 * One element of a UBB document, as the parser builds it from a tag: the tag's value
 * ([tag=value]) is its content, the characters inside the tag are its text.
 */
public class UbbText {
    public String tagName;
    public String content;
    public String text;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Called with the characters found before the element's closing tag; several calls add up.
     */
    public void appendText(String text) {
        this.text = this.text == null ? text : this.text + text;
    }
}
