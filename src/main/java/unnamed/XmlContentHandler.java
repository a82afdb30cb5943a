package unnamed;

/**
 * Receives what XmlStreamParser reads, in document order.
 */
public interface XmlContentHandler {
    void startDocument();

    void startElement(int tagId, String tagName, String tagValue);

    void characters(int start, char[] buffer, int length);

    void endElement(String tagName);

    void endDocument();
}
