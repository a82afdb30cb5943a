package unnamed;

/**
 * Declares no members of its own beyond com.google.protobuf.T.
 */
public interface ProtoMessageOrBuilder extends com.google.protobuf.T {
}
