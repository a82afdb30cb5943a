/*
 * Small helpers for bytes, file descriptors and arrays: API-gated wrappers around
 * MediaMetadataRetriever and android.system.Os calls, hex formatting, quiet closing, and widening
 * int arrays to long arrays. The nested classes only forward to the platform call, so callers must
 * check the API level before using them.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.Serializable;

public final class ByteUtils {

    /**
     * Only call on API 23 or higher, where setDataSource accepts a MediaDataSource.
     */
    @RequiresApi(23)
    public static final class RetrieverCompat {

        @DoNotInline
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }

    @RequiresApi(21)
    public static final class OsCompat {

        @DoNotInline
        public static FileDescriptor dupFd(FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }

        @DoNotInline
        public static void closeFd(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        @DoNotInline
        public static long seekFd(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            // Returns the resulting offset that lseek reports; whence takes the OsConstants SEEK
            // values.
            return Os.lseek(fd, offset, whence);
        }
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two lowercase hex digits, and negative bytes print unsigned, so -1
            // gives ff and 10 gives 0a.
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (RuntimeException rethrown) {
            // Runtime exceptions propagate; only checked exceptions from close are swallowed.
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * Widens an int[] element by element, returns a long[] as the same array, and yields null for
     * any other type, including null.
     */
    public static long[] toLongArray(Serializable value) {
        if (value instanceof int[]) {
            int[] valueInt = (int[]) value;
            long[] valueLong = new long[valueInt.length];
            for (int i = 0; i < valueInt.length; i++) {
                valueLong[i] = valueInt[i];
            }
            return valueLong;
        }
        if (value instanceof long[]) {
            return (long[]) value;
        }
        return null;
    }
}
