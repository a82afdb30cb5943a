/*
 * Buffers bytes in an array borrowed from a Glide ArrayPool and writes them to the wrapped file
 * stream in blocks. Single-byte and array writes fill the buffer and push it out as soon as it is
 * full, while a large array write that arrives with the buffer empty skips the copy. flush empties
 * the buffer before flushing the wrapped stream. close flushes, closes the wrapped stream and
 * gives the array back to the pool, so the stream must not be written after close.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class BufferedPoolOutputStream extends OutputStream {
    public byte[] buf;
    public int bufferPos;
    @NonNull
    public final OutputStream out;
    public final ArrayPool pool;

    public BufferedPoolOutputStream(@NonNull FileOutputStream fileOutputStream, @NonNull ArrayPool arrayPool) {
        this.out = fileOutputStream;
        this.pool = arrayPool;
        // Every fill check below uses buf.length, not the 65536 requested here.
        this.buf = (byte[]) arrayPool.get(65536, byte[].class);
    }

    @Override
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        // The finally block closes the wrapped stream even when flush throws.
        try {
            flush();
        } finally {
            outputStream.close();
        }
        byte[] buffer = this.buf;
        if (buffer != null) {
            this.pool.put(buffer);
            // Clearing buf makes a second close skip putting the same array back into the pool.
            this.buf = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int pos = this.bufferPos;
        OutputStream outputStream = this.out;
        if (pos > 0) {
            outputStream.write(this.buf, 0, pos);
            this.bufferPos = 0;
        }
        outputStream.flush();
    }

    @Override
    public final void write(int value) throws IOException {
        byte[] buffer = this.buf;
        int pos = this.bufferPos;
        int newPos = pos + 1;
        this.bufferPos = newPos;
        buffer[pos] = (byte) value;
        // The block goes out the moment the last slot fills; with a 65536-byte buffer, the 65536th
        // single-byte write triggers one 65536-byte write and resets bufferPos to 0.
        if (newPos == buffer.length && newPos > 0) {
            this.out.write(buffer, 0, newPos);
            this.bufferPos = 0;
        }
    }

    @Override
    public final void write(@NonNull byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public final void write(@NonNull byte[] data, int offset, int length) throws IOException {
        int written = 0;
        // A do-while body runs at least once, so a zero-length write copies nothing and returns.
        do {
            int remaining = length - written;
            int position = offset + written;
            OutputStream outputStream = this.out;
            // With 100 bytes buffered, a 150000-byte write first copies 65436 bytes and flushes
            // the full buffer; on the next pass bufferPos is 0 and the remaining 84564 bytes reach
            // or exceed the buffer length, so they go straight to the wrapped stream.
            if (this.bufferPos == 0 && remaining >= this.buf.length) {
                outputStream.write(data, position, remaining);
                return;
            }
            int min = Math.min(remaining, this.buf.length - this.bufferPos);
            System.arraycopy(data, position, this.buf, this.bufferPos, min);
            int newPos = this.bufferPos + min;
            this.bufferPos = newPos;
            written += min;
            byte[] buffer = this.buf;
            if (newPos == buffer.length && newPos > 0) {
                outputStream.write(buffer, 0, newPos);
                this.bufferPos = 0;
            }
        } while (written < length);
    }
}
