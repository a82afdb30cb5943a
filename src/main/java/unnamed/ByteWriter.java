/*
 * Declares two abstract write operations, one for a ByteBuffer and one for a byte array with two
 * int arguments, both allowed to throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteWriter {

    public abstract void writeBuffer(ByteBuffer b)
            throws IOException;

    public abstract void writeBytes(int totalLen, byte[] b, int len)
            throws IOException;
}
