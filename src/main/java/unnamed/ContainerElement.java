package unnamed;

/**
 * An inline element whose children come from its own source text: every piece of text that
 * reaches it is added to that source and handed to setContent again.
 */
public class ContainerElement extends BlockElement {

    public ContainerElement(boolean inline) {
        this.inline = inline;
    }

    @Override
    public void appendText(String text) {
        setContent(content == null ? text : content + text);
    }
}
