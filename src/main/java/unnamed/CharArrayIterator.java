package unnamed;

import kotlin.collections.CharIterator;

import java.util.NoSuchElementException;

public final class CharArrayIterator extends CharIterator {
    public final char[] chars;
    public int position;

    public CharArrayIterator(char[] chars) {
        this.chars = chars;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.chars.length;
    }

    @Override
    public final char nextChar() {
        try {
            char[] array = this.chars;
            int i = this.position;
            this.position = i + 1;
            return array[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment, so a failed call leaves position at the length and hasNext
            // stays false.
            this.position--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
