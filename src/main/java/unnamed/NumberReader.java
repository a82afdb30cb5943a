package unnamed;

import java.io.IOException;

public interface NumberReader {
    /**
     * Reads one number from the reader; read failures surface as IOException.
     */
    Number readNumber(JsonTokenReader reader) throws IOException;
}
