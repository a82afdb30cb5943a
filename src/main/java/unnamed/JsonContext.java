/*
 * Walks a JSON node tree as a stream of tokens, with one context per nesting level. A root context
 * emits the root node's token once. Array contexts step through elements, and object contexts
 * alternate a FIELD_NAME token with the token of the entry's value. Each context keeps its parent,
 * and nextToken returns null once its level is used up; endToken then gives that level's closing
 * token, and the root has none. For example, the object {"a":1} yields FIELD_NAME with currentName
 * "a", then VALUE_NUMBER_INT, then null.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonToken;

import java.util.Iterator;
import java.util.Map;

public abstract class JsonContext extends JsonStreamContext {

    /**
     * Value that callers attach through setCurrentValue. The contexts themselves never read it.
     */
    public Object currentValue;
    public final JsonContext parent;
    /**
     * Only ObjectContext assigns this, so it stays null in array and root contexts.
     */
    public String currentName;

    public JsonContext(int type, JsonContext parent) {
        // Subclasses pass 0 for root, 1 for array and 2 for object, which are JsonStreamContext's
        // type codes. The index starts at -1 and is never advanced in these classes.
        this.type = type;
        this.index = -1;
        this.parent = parent;
    }

    @Override
    final public String getCurrentName() {
        return currentName;
    }

    @Override
    final public void setCurrentValue(Object value) {
        this.currentValue = value;
    }

    @Override
    final public Object getCurrentValue() {
        return currentValue;
    }

    /**
     * The token that closes this level once nextToken has returned null.
     */
    public abstract JsonToken endToken();

    /**
     * Returns the next token at this level, or null when the level is exhausted.
     */
    public abstract JsonToken nextToken();

    /**
     * The node behind the token that nextToken returned most recently.
     */
    public abstract JsonNodeValue currentNode();

    /**
     * 是否拥有子内容
     */
    public abstract boolean hasChildren();

    /**
     * Emits one token per array element, in iteration order.
     */
    public static final class ArrayContext extends JsonContext {
        public final Iterator<JsonNodeValue> elements;
        public JsonNodeValue currentNode;

        public ArrayContext(JsonNodeValue jsonNode, JsonContext objectOrArrayContext) {
            super(1, objectOrArrayContext);
            // The element iterator is taken once, so the context can pass over the array only one
            // time.
            this.elements = jsonNode.elements();
        }

        @Override
        final public boolean hasChildren() {
            // Needs the current element to be a container node. A scalar fails the cast, and a
            // null element before the first call or after the last one throws. An empty container
            // gives false.
            return ((ContainerNode) currentNode).size() > 0;
        }

        @Override
        final public JsonToken nextToken() {
            if (!elements.hasNext()) {
                // Clearing currentNode at the end makes currentNode return null after the last
                // element.
                currentNode = null;
                return null;
            }
            currentNode = elements.next();
            return currentNode.asToken();
        }

        @Override
        final public JsonStreamContext getParent() {
            return parent;
        }

        @Override
        final public JsonNodeValue currentNode() {
            return currentNode;
        }

        @Override
        final public JsonToken endToken() {
            return JsonToken.END_ARRAY;
        }
    }

    /**
     * Emits two tokens per entry, FIELD_NAME and then the value's token, so an object with two
     * entries gives four tokens and then null.
     */
    public static final class ObjectContext extends JsonContext {
        public Map.Entry<String, JsonNodeValue> currentEntry;

        public final Iterator<Map.Entry<String, JsonNodeValue>> entries;//遍历Json对象的Entry

        public boolean expectField;//是否预期下一个为字段名称

        public ObjectContext(JsonNodeValue node, JsonContext parent) {
            super(2, parent);
            this.entries = ((ObjectNode) node).fields();
            // Starts out expecting a name, so the first call returns FIELD_NAME.
            this.expectField = true;
        }

        @Override
        final public JsonToken nextToken() {
            if (expectField) {
                if (!entries.hasNext()) {
                    // When the entries are used up, the name and entry are cleared so that
                    // currentNode returns null.
                    currentName = null;
                    currentEntry = null;
                    return null;
                }
                expectField = false;
                currentEntry = entries.next();
                currentName = currentEntry == null ? null : currentEntry.getKey();
                return JsonToken.FIELD_NAME;
            }
            // After a value has been returned, the next call moves to the next entry's name.
            // currentName keeps the current key until then.
            expectField = true;
            return currentEntry.getValue().asToken();
        }

        @Override
        final public JsonStreamContext getParent() {
            return parent;
        }

        @Override
        final public boolean hasChildren() {
            // Same precondition as for arrays: the current entry's value must be a container node.
            return ((ContainerNode) currentNode()).size() > 0;
        }

        @Override
        final public JsonNodeValue currentNode() {
            // Returns the current entry's value during both the name step and the value step.
            return currentEntry == null ? null : currentEntry.getValue();
        }

        @Override
        final public JsonToken endToken() {
            return JsonToken.END_OBJECT;
        }
    }

    /**
     * Emits the root node's token exactly once.
     */
    public static final class RootContext extends JsonContext {
        public JsonNodeValue node;
        public boolean consumed = false;//是否消耗过根节点

        public RootContext(JsonNodeValue jsonNode) {
            super(0, null);
            this.node = jsonNode;
        }

        @Override
        final public JsonToken nextToken() {
            // The first call returns the root's token. Every later call returns null and drops the
            // node, so currentNode is null from then on.
            if (!this.consumed) {
                this.consumed = true;
                return node.asToken();
            }
            this.node = null;
            return null;
        }

        @Override
        final public JsonStreamContext getParent() {
            return parent;
        }

        @Override
        final public boolean hasChildren() {
            return false;
        }

        @Override
        final public JsonNodeValue currentNode() {
            return node;
        }

        @Override
        final public JsonToken endToken() {
            // The root has no closing token.
            return null;
        }
    }
}
