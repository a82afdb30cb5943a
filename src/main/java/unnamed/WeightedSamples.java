/*
 * Collects (key, weight) samples in growable parallel arrays. build then sorts them by key, drops
 * repeated keys, and passes the scaled keys and the weights to Distribution.create. evaluate reads
 * values from that distribution, so it depends on an earlier build that had samples. A build with
 * no samples returns early and leaves distribution as it was.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class WeightedSamples {
    public String label;
    public Distribution distribution;
    public int count;
    /**
     * keys[i] and values[i] form one sample; only the first count entries are meaningful, starting
     * from a capacity of 10.
     */
    public int[] keys = new int[10];
    public float[] values = new float[10];

    /**
     * Add a sample
     */
    public void add(float weight, int key) {
        // Doubles both arrays when full; for example, the 11th add grows the capacity from 10 to
        // 20.
        if (keys.length < count + 1) {
            keys = Arrays.copyOf(keys, keys.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }
        keys[count] = key;
        values[count] = weight;
        count++;
    }

    public void build(int paddings) {
        if (count == 0) {
            return;
        }

        int[] keys = this.keys;
        float[] values = this.values;

        // Iterative quicksort on the keys, moving the values along with them.
        int[] stack = new int[keys.length + 10];
        int stackPos = 0;

        // Each range is pushed end first and start second, so each pair of pops yields start, then
        // end.
        stack[stackPos++] = count - 1;
        stack[stackPos++] = 0;

        while (stackPos > 0) {
            int start = stack[--stackPos];
            int end = stack[--stackPos];

            if (start < end) {
                int pivot = keys[end];
                int i = start;
                int copy = i;

                // Lomuto partition: every key not greater than the pivot is swapped down to index
                // copy, and its weight is swapped with it so the pairs stay aligned.
                for (i = start; i < end; i++) {
                    int key = keys[i];
                    if (key > pivot) {
                        continue;
                    }
                    int copyKey = keys[copy];
                    keys[copy] = key;
                    keys[i] = copyKey;
                    float copyValue = values[copy];
                    values[copy] = values[i];
                    values[i] = copyValue;
                    copy++;
                }

                // Moves the pivot to copy; keys before it are at most the pivot and keys after it
                // are greater.
                int key = keys[copy];
                keys[copy] = keys[end];
                keys[end] = key;
                float value = values[copy];
                values[copy] = values[end];
                values[end] = value;

                // Pushes the left range start..copy-1 and the right range copy+1..end. A range
                // with one element or none fails start < end when popped and is dropped.
                stack[stackPos++] = copy - 1;
                stack[stackPos++] = start;
                stack[stackPos++] = end;

                stack[stackPos++] = ++copy;
            }
        }

        // Counts distinct keys in the now-sorted array; for example, sorted keys 5, 5, 7 give 2.
        int uniqueCount = 1;
        for (int i = 1; i < count; i++) {
            if (this.keys[i - 1] != this.keys[i]) {
                uniqueCount++;
            }
        }

        // Remove duplicated keys.
        double[] uniqueKeys = new double[uniqueCount];
        double[][] uniqueValues = new double[uniqueCount][1];

        int pos = 0;
        for (int i = 0; i < count; i++) {
            // Keeps the first sample of each run of equal keys. Because the quicksort swaps can
            // reorder equal keys, which weight survives is not tied to insertion order.
            if (i <= 0 || this.keys[i] != this.keys[i - 1]) {
                // Keys are scaled by 0.01, so key 250 becomes 2.5; each weight becomes a
                // one-element row.
                uniqueKeys[pos] = this.keys[i] * 0.01;
                uniqueValues[pos][0] = this.values[i];
                pos++;
            }
        }

        distribution = Distribution.create(paddings, uniqueKeys, uniqueValues);
    }

    @Override
    public final String toString() {
        // Lists all count samples in stored order, which is key order after build, with weights to
        // at most two decimals; for example, weight 3.14159 prints as 3.14.
        String p = label;
        NumberFormat f = new DecimalFormat("##.##");
        for (int i = 0; i < count; i++) {
            p = StringBuilders.of(p, "[").append(keys[i]).append(" , ").append(f.format(values[i])).append("] ").toString();
        }
        return p;
    }

    public final float evaluate(float t) {
        // Narrows the distribution's double result to float.
        return (float) distribution.valueAt(t);
    }
}
