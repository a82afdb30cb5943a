/*
 * Joins FunctionDescriptor and MemberNode, adding getters for captures, a request, a repeating
 * request and getCallbacks.
 */
package unnamed;

public interface MultiFeatureHost extends FunctionDescriptor, MemberNode {

    Captures getCaptures();

    Request getRequest();

    RepeatingRequest getRepeatingRequest();

    kotlin.reflect.jvm.internal.impl.protobuf.h getCallbacks();
}
