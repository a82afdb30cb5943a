package unnamed;

public abstract class ByteBufferBase {
    public int mark;
    public int position;
    public int limit;
    public boolean resizable;
    public byte[] data;

    /** Allocates the buffer, or doubles it when lengthNeeded more bytes do not fit after position. */
    public final void ensureCapacity(int lengthNeeded) {
        byte[] data = this.data;
        // The first call allocates 8192 bytes and resets position and limit, whatever lengthNeeded
        // is. A later call doubles once at most: 8192 grows to 16384.
        if (data == null || data.length < position + lengthNeeded) {
            if (data == null) {
                this.data = new byte[1024 * 8];
                position = 0;
                limit = 0;
                return;
            }

            byte[] newData = new byte[data.length * 2];
            System.arraycopy(data, 0, newData, 0, data.length);
            this.data = newData;
        }
    }

    /**
     * capacity is not stored; data stays null until ensureCapacity allocates it.
     */
    public ByteBufferBase(int capacity) {}
}
