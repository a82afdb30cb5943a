package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ProtoExtensionsKt {
    /**
     * Returns null when the extension is absent, rather than the extension's default value.
     */
    public static <M extends GeneratedMessageLite.ExtendableMessage<M>, T> T getExtensionOrNull(GeneratedMessageLite.ExtendableMessage<M> message,
            GeneratedMessageLite.GeneratedExtension<M, T> extension) {
        Intrinsics.f(message, "<this>");
        Intrinsics.f(extension, "extension");
        if (message.hasExtension(extension)) {
            return message.getExtension(extension);
        }
        return null;
    }
}
