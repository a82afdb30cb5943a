package unnamed;

public abstract class ByteBufferBase {
    public int mark;
    public int position;
    public int limit;
    public boolean resizable;
    public byte[] data;

    /** Allocates the buffer, or grows it when lengthNeeded more bytes do not fit after position. */
    public final void ensureCapacity(int lengthNeeded) {
        byte[] data = this.data;
        // The first call allocates at least 8192 bytes and resets position and limit. A later call
        // doubles the size, or grows it further when doubling is not enough.
        if (data == null || data.length < position + lengthNeeded) {
            if (data == null) {
                this.data = new byte[Math.max(1024 * 8, lengthNeeded)];
                position = 0;
                limit = 0;
                return;
            }

            byte[] newData = new byte[Math.max(data.length * 2, position + lengthNeeded)];
            System.arraycopy(data, 0, newData, 0, data.length);
            this.data = newData;
        }
    }

    /**
     * capacity is not stored; data stays null until ensureCapacity allocates it.
     */
    public ByteBufferBase(int capacity) {}
}
