/*
 * An empty interface that extends protobuf's MessageLiteOrBuilder and adds no members.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageOrBuilder extends MessageLiteOrBuilder {
}
