/*
 * Strategy for reading one Number from a Jackson JsonParser, allowed to throw IOException.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public interface NumberReader {
    Number readNumber(JsonParser reader) throws IOException;
}
