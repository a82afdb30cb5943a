package unnamed;

/**
 * Makes the element for a tag code; the style is the one in force where the tag opens.
 */
public interface ElementFactory {
    UbbText createElement(int tagId, String tagValue, StyleState current);
}
