package unnamed;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

public final class DataOutputStreamAdapter extends OutputStream {
    public final DataOutput out;

    public DataOutputStreamAdapter(final DataOutput out) {
        this.out = out;
    }

    @Override
    public void write(final int b)
            throws IOException {
        // Like OutputStream, DataOutput.write(int) writes only the low eight bits of b.
        out.write(b);
    }

    @Override
    public void write(final byte[] b) throws IOException {
        // A null array throws NullPointerException when b.length is read.
        out.write(b, 0, b.length);
    }

    @Override
    public void write(final byte[] b, final int off, final int len)
            throws IOException {
        out.write(b, off, len);
    }
}
