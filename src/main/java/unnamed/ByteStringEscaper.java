package unnamed;

import com.google.protobuf.ByteString;

/**
 * Provides escaping to turn {@code byte} sequences into plain {@code String}s.
 */
public final class ByteStringEscaper {

    /** Provides random access to a sequence of bytes. */
    public interface ByteSequence {
        /** Return the {@code byte} value at the specified {@code index} */
        byte byteAt(int index);

        /** The length of the {@code byte} sequence. */
        int size();
    }

    /**
     * Returns an escaped representation of the {@link ByteString}.
     */
    public static String escapeByteString(final ByteString bytes) {
        return escape(
                new ByteSequence() {
                    @Override
                    public byte byteAt(int index) {
                        return bytes.byteAt(index);
                    }

                    @Override
                    public int size() {
                        return bytes.size();
                    }
                });
    }

    /**
     * Returns an escaped representation of the {@link ByteSequence}; bytes outside the
     * printable ASCII range are written as three-digit octal escapes.
     */
    public static String escape(final ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            switch (b) {
                case '\u0007':
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '\"':
                    builder.append("\\\"");
                    break;
                default:
                    if (b < 32 || b > 126) {
                        builder.append('\\');
                        builder.append((char) ((b >>> 6 & 3) + 48));
                        builder.append((char) ((b >>> 3 & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                    } else {
                        builder.append((char) b);
                    }
            }
        }
        return builder.toString();
    }
}
