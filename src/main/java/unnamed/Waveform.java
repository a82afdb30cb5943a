/*
 * Sorted control points map time in 0..1 to a phase through valueAt. waveformAt then feeds that
 * phase plus an offset into a unit-period shape chosen by waveType.
 */
package unnamed;

public final class Waveform {
    public float[] amplitudes = new float[0];
    public double[] offsets;
    public double[] positions = new double[0];

    public int waveType;
    public CustomCurve customWave;

    public void addPoint(double pos, float amplitude) {
        final int len = amplitudes.length + 1;
        // A negative search result encodes the insertion point; both arrays then grow by one and
        // shift right from idx. Example: adding 0.5 to positions [0, 1] gives -2, so idx is 1 and
        // the result is [0, 0.5, 1]. offsets is replaced by zeros each call.
        int idx = java.util.Arrays.binarySearch(positions, pos);
        if (idx < 0) {
            idx = -idx - 1;
        }
        positions = java.util.Arrays.copyOf(positions, len);
        amplitudes = java.util.Arrays.copyOf(amplitudes, len);
        offsets = new double[len];
        System.arraycopy(positions, idx, positions, idx + 1, len - idx - 1);
        System.arraycopy(amplitudes, idx, amplitudes, idx + 1, len - idx - 1);
        positions[idx] = pos;
        amplitudes[idx] = amplitude;
    }

    public final double valueAt(double t) {
        if (t < 0) {
            t = 0;
        } else if (t > 1) {
            t = 1;
        }
        int i = java.util.Arrays.binarySearch(positions, t);
        if (i > 0) return 1;
        if (i == 0) return 0;
        i = -i - 1;
        // Amplitude runs linearly from b at v to a at u with slope k, and the result is its
        // integral from v to t plus offsets[i-1]. Example: amplitudes 0 and 2 at positions 0 and 1
        // give 0.25 at t 0.5.
        final float a = amplitudes[i];
        final float b = amplitudes[i - 1];

        final double u = positions[i];
        final double v = positions[i - 1];

        // Quadratic piecewise curve function:
        final double k = (a - b) / (u - v);
        return (t * t - v * v) * k / 2 + ((t - v) * (b - k * v) + offsets[i - 1]);
    }

    public final double waveformAt(final double time, double offset) {
        final double t = valueAt(time) + offset;
        // Each shape has period 1 in t; at t 0.25, cases 1 and 2 give 1 and case 3 gives 0.5.
        switch (waveType) {
            case 1:
                return Math.signum(0.5 - (t % 1.0));
            case 2:
                return 1 - Math.abs(((t * 4) + 1) % 4 - 2);
            case 3:
                return ((t * 2) + 1) % 2 - 1;
            case 4:
                return 1 - (((t * 2) + 1) % 2);
            case 5:
                return Math.cos(2 * Math.PI * (offset + t));
            case 6:
                double f = 1 - Math.abs((t * 4 % 4) - 2);
                return 1 - f * f;
            case 7:
                return customWave.evaluate(t % 1);
            default:
                return Math.sin(t * (2 * Math.PI));
        }
    }

    @Override
    public String toString() {
        return "pos =" + java.util.Arrays.toString(positions) + " period=" + java.util.Arrays.toString(amplitudes);
    }

}
