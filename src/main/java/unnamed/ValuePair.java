/*
 * Holds two final references, one FirstElement and one SecondElement, both fixed when the pair is
 * constructed.
 */
package unnamed;

public final class ValuePair {
    public final FirstElement first;
    public final SecondElement second;

    public ValuePair(FirstElement first, SecondElement second) {
        this.first = first;
        this.second = second;
    }
}
