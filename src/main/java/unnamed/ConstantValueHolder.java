/*
 * Holds a fixed int value; release does nothing, so the value can still be read after release.
 */
package unnamed;

public final class ConstantValueHolder implements ReleasableValue {
	public final int value;

	@Override
	public final int getValue() {
		return this.value;
	}

	@Override
	public final void release() {
	}

	public ConstantValueHolder(int i) {
		this.value = i;
	}
}
