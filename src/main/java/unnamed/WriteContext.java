/*
 * Tracks where a streaming JSON writer is: in an array (type 1), an object (type 2) or another
 * context type. It also tracks how many values have been written and whether an object field name
 * still awaits its value. Each context caches one child and resets it for every nested array or
 * object, so only one child per context is live at a time. writeFieldName and writeValue update
 * that position and return a status code that depends on it, as detailed at each method.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;

public final class WriteContext extends StreamContext {
    public final WriteContext parent;
    public WriteContext child;
    public String currentName;
    public Object currentValue;
    public DuplicateKeyDetector duplicateDetector;
    /**
     * True from a field name until its value is written.
     */
    public boolean expectMore;

    public WriteContext(int type, WriteContext parent, DuplicateKeyDetector duplicateDetector) {
        this.type = type;
        this.parent = parent;
        this.duplicateDetector = duplicateDetector;
        // -1 means nothing has been written yet; each value raises it by one.
        this.index = -1;
    }

    @Override
    public final String getCurrentName() {
        return currentName;
    }

    @Override
    public final Object getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public final StreamContext getParent() {
        return parent;
    }

    @Override
    public final void setCurrentValue(Object value) {
        this.currentValue = value;
    }

    public final WriteContext createChildArrayContext() {
        WriteContext child = this.child;
        // A new child gets its own duplicate detector for the same owner, but only when this
        // context has one.
        if (child == null) {
            DuplicateKeyDetector detector = null;
            if (duplicateDetector != null) {
                detector = new DuplicateKeyDetector(duplicateDetector.owner);
            }
            this.child = new WriteContext(1, this, detector);
            return this.child;
        }

        // Reusing the child resets all its state, including its detector's keys, so a later nested
        // array starts empty. Any earlier reference to this child now sees the new contents.
        child.type = 1;
        child.index = -1;
        child.currentName = null;
        child.expectMore = false;
        child.currentValue = null;
        if (child.duplicateDetector != null) {
            child.duplicateDetector.firstKey = null;
            child.duplicateDetector.secondKey = null;
            child.duplicateDetector.seenKeys = null;
        }

        return child;
    }

    public final WriteContext createChildObjectContext() {
        WriteContext child = this.child;
        if (child == null) {
            DuplicateKeyDetector detector = null;
            if (duplicateDetector != null) {
                detector = new DuplicateKeyDetector(duplicateDetector.owner);
            }
            this.child = new WriteContext(2, this, detector);
            return this.child;
        }
        child.type = 2;
        child.index = -1;
        child.currentName = null;
        child.expectMore = false;
        child.currentValue = null;
        if (child.duplicateDetector != null) {
            child.duplicateDetector.firstKey = null;
            child.duplicateDetector.secondKey = null;
            child.duplicateDetector.seenKeys = null;
        }

        return child;
    }

    public final int writeFieldName(String name) throws JsonProcessingException {
        // 2 = object context
        if (this.type == 2 && !expectMore) {
            expectMore = true;
            this.currentName = name;
            // currentName and expectMore are already set when a duplicate throws. The exception
            // carries the owner only when the owner is a JsonGenerator.
            if (duplicateDetector != null && duplicateDetector.checkDuplicate(name)) {
                JsonGenerator gen = null;
                if (duplicateDetector.owner instanceof JsonGenerator) {
                    gen = (JsonGenerator) duplicateDetector.owner;
                }
                throw new JsonGenerationException(StringBuilders.concat("Duplicate field '", name, "'"), gen);
            }
            // Returns 0 for the first name and 1 for later ones. In {"a":1,"b":2}, writing "a"
            // returns 0 and writing "b" returns 1, since index is 0 after a's value. Outside an
            // object, or with a name already pending, the method returns 4.
            return index < 0 ? 0 : 1;
        }
        return 4;
    }

    /**
     * In an object, returns 5 if no name is pending, else 2. In an array, returns 0 for the first
     * value, then 1. Otherwise, returns 0 for the first value, then 3.
     */
    public final int writeValue() {
        if (this.type == 2) {
            if (!this.expectMore) {
                return 5;
            }
            this.expectMore = false;
            // In an object, the index counts values, not names, so it moves only when a field's
            // value is written.
            index++;
            return 2;
        } else if (this.type == 1) {
            // Post-increment tests the old index: the first call sees -1 and returns 0, and the
            // second sees 0 and returns 1.
            return index++ < 0 ? 0 : 1;
        } else {
            // Pre-increment here: the first call makes index 0 and returns 0, and the next makes
            // it 1 and returns 3.
            return ++index == 0 ? 0 : 3;
        }
    }
}
