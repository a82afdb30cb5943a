package unnamed;

/**
 * Marker interface; it adds no members to com.google.protobuf.T.
 */
public interface LiteMessageOrBuilder extends com.google.protobuf.T {
}
