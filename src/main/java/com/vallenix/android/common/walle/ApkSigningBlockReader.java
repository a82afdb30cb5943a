/*
 * Locates the signing block in three reads: the file's tail, to find the end of central directory
 * record; the 24-byte footer just before the central directory; and the whole block whose size the
 * footer gives. findSigningBlock returns that block with its offset, and readIdValues then walks
 * it as length-prefixed pairs. Every read goes through read, which fills a little-endian buffer
 * from an absolute offset and so moves the channel's position on each call. A layout that does not
 * fit throws SignatureNotFoundException instead of returning null.
 */
package com.vallenix.android.common.walle;

import android.util.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block (the block a v2 signature writes just before the zip's central
 * directory) and reads its id-value pairs, where the channel is stored.
 */
public final class ApkSigningBlockReader {

    /**
     * The fixed part of the end of central directory record, before its variable-length comment.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    /** The whole signing block and its offset in the file. */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel)
            throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("file too small for a zip");
        }
        // The end of central directory record ends the file, after a comment of up to 65535 bytes.
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        // Reading the tail once lets the backward scan below run in memory; a 100-byte file is
        // read whole.
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        int eocd = -1;
        // Scans backward from the last place a record could start, and accepts a signature only
        // where the record's comment length at offset 20 equals the bytes left after the record,
        // so a matching value inside a comment is skipped.
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE
                    && (tail.getShort(i + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new SignatureNotFoundException("no end of central directory");
        }
        // Offset 16 holds the central directory's start as an unsigned 32-bit value; the mask
        // keeps offsets above 2 GB from turning negative.
        long centralDirOffset = tail.getInt(eocd + 16) & 0xffffffffL;
        // Below 32 bytes there is no room for the 24-byte footer plus the block's leading 8-byte
        // size.
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("no room for a signing block");
        }
        // The footer is the block's last 24 bytes: an 8-byte size, then the two 8-byte halves of
        // the magic.
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("no APK Signing Block before the central directory");
        }
        long sizeInFooter = footer.getLong(0);
        // The size field leaves out the block's leading 8-byte size, so the whole block is 8 bytes
        // more: a size of 100 gives 108 bytes, starting at centralDirOffset - 108.
        long totalSize = sizeInFooter + 8;
        long blockOffset = centralDirOffset - totalSize;
        // A size under 24 could not hold the footer, and the int limit keeps the cast in the read
        // below exact.
        if (sizeInFooter < 24 || totalSize > Integer.MAX_VALUE || blockOffset < 0) {
            throw new SignatureNotFoundException("bad signing block size " + sizeInFooter);
        }
        ByteBuffer block = read(channel, blockOffset, (int) totalSize);
        // The block repeats its size at both ends; a mismatch means the footer pointed at the
        // wrong place.
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("signing block sizes differ");
        }
        return Pair.create(block, blockOffset);
    }

    /** id to value of each pair in the block (each value a slice of the block's array). */
    public static Map<Integer, ByteBuffer> readIdValues(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        // Pairs start after the leading 8-byte size and end before the 24-byte footer.
        int position = 8;
        int end = block.capacity() - 24;
        while (position < end) {
            if (end - position < 8) {
                throw new SignatureNotFoundException("truncated pair length");
            }
            long length = block.getLong(position);
            position += 8;
            // A pair needs at least its 4-byte id and must end before the footer; this check keeps
            // the int casts and the wrap below inside the array.
            if (length < 4 || length > end - position) {
                throw new SignatureNotFoundException("bad pair length " + length);
            }
            int id = block.getInt(position);
            // The value skips the 4-byte id and shares the block's backing array, which read
            // always allocates on the heap; a repeated id replaces the earlier value in the map.
            ByteBuffer value = ByteBuffer.wrap(block.array(), block.arrayOffset() + position + 4, (int) length - 4).slice();
            values.put(id, value);
            position += (int) length;
        }
        return values;
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        // Little-endian order matches the zip and signing block fields that the callers read with
        // getInt and getLong.
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(offset);
        // The loop repeats because a single channel read may fill only part of the buffer.
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        // flip sets the limit to the bytes read and the position to zero, where the absolute gets
        // of the callers expect it.
        buffer.flip();
        return buffer;
    }
}
