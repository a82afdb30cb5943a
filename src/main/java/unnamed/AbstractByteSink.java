/*
 * Turns primitive, array and ByteBuffer writes into calls on two abstract methods, writeByte and
 * writeBytes, which subclasses supply. Chars, ints and longs go through one shared 8-byte
 * little-endian scratch buffer: each put fills it from position 0, then writeBufferedBytes hands
 * the first n bytes to writeBytes and resets the buffer. Byte arrays and heap ByteBuffers skip the
 * scratch buffer and go straight to writeBytes. Buffers with no accessible array are fed to
 * writeByte one byte at a time.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractByteSink extends ErrorCodes {
    /**
     * Eight bytes is the size of a long, the widest value put here; every put relies on the buffer
     * starting at position 0.
     */
    public final ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

    /**
     * Only the first length bytes of the backing array are passed on, so length must equal what
     * the preceding put wrote.
     */
    public final void writeBufferedBytes(int length) {
        ByteBuffer byteBuffer = this.buffer;
        try {
            writeBytes(0, byteBuffer.array(), length);
        } finally {
            // Clearing in finally resets position to 0 even when writeBytes throws; without it the
            // next put would start after stale bytes and could overflow the 8 bytes.
            byteBuffer.clear();
        }
    }

    public abstract void writeByte(byte b);

    public abstract void writeBytes(int offset, byte[] bytes, int length);

    @Override
    public final HashingSink putInt(int value) {
        putIntLittle(value);
        return this;
    }

    @Override
    public final HashingSink putLong(long value) {
        putLongLittle(value);
        return this;
    }

    @Override
    public final DataSink putBytes(int offset, byte[] bytes, int length) {
        // The range check is given offset, offset + length and the array length, and it runs
        // before writeBytes.
        CollectionsFlags.checkPositionIndexes(offset, offset + length, bytes.length);
        writeBytes(offset, bytes, length);
        return this;
    }

    public void writeByteBuffer(ByteBuffer byteBuffer) {
        if (byteBuffer.hasArray()) {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            // Example: arrayOffset 2, position 3, limit 10 gives writeBytes(5, array, 7).
            writeBytes(byteBuffer.position() + arrayOffset, array, byteBuffer.remaining());
            // Moving position to limit marks the bytes as consumed, which matches the per-byte
            // path below, where each get() advances position.
            byteBuffer.position(byteBuffer.limit());
            return;
        }
        for (int remaining = byteBuffer.remaining(); remaining > 0; remaining--) {
            writeByte(byteBuffer.get());
        }
    }

    @Override
    public final DataSink putBytes(byte[] bytes) {
        int flags = CollectionsFlags.flags;
        // getClass() throws NullPointerException on a null array before anything is written.
        bytes.getClass();
        writeBytes(0, bytes, bytes.length);
        return this;
    }

    @Override
    public final HashingSink putByteArray(byte[] bytes) {
        putBytes(bytes);
        return this;
    }

    @Override
    public final DataSink putBytes(ByteBuffer byteBuffer) {
        writeByteBuffer(byteBuffer);
        return this;
    }

    @Override
    public final DataSink putChar(char c) {
        // Little-endian order writes the char 0x0041 as the bytes 41 00.
        this.buffer.putChar(c);
        writeBufferedBytes(2);
        return this;
    }

    @Override
    public final DataSink putIntLittle(int value) {
        // Example: 0x01020304 fills array[0..3] with 04 03 02 01.
        this.buffer.putInt(value);
        writeBufferedBytes(4);
        return this;
    }

    @Override
    public final DataSink putLongLittle(long value) {
        this.buffer.putLong(value);
        writeBufferedBytes(8);
        return this;
    }
}
