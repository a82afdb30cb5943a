package unnamed;

/**
 * Marker interface that adds no members to com.google.protobuf.T.
 */
public interface ProtoMarker extends com.google.protobuf.T {
}
