/*
 * Returns a protobuf extension's value, or null when the message has not set it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ProtoExtensionsKt {
    public static <M extends GeneratedMessageLite.ExtendableMessage<M>, T> T getExtensionOrNull(GeneratedMessageLite.ExtendableMessage<M> message,
            GeneratedMessageLite.GeneratedExtension<M, T> extension) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(extension, "extension");
        // Without this check getExtension would return the extension's default value, so an unset
        // extension could not be told apart from a set one.
        if (message.hasExtension(extension)) {
            return message.getExtension(extension);
        }
        return null;
    }
}
