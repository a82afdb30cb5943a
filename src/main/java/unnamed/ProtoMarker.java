/*
 * Marker subtype of protobuf's MessageLiteOrBuilder that declares no methods of its own.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMarker extends MessageLiteOrBuilder {
}
