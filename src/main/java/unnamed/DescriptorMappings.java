/*
 * Converts Kotlin metadata protobuf enums into descriptor values: a visibility becomes a zl
 * constant from Ul, and a member kind becomes a CallableMemberDescriptor.Kind. Each converter
 * looks up the enum's ordinal in a WhenMappings table, which gives each known constant a case
 * number starting at 1, and then switches on that number. A null argument yields -1 and an
 * unmapped constant yields 0, and both fall to the default branch. The defaults are PRIVATE for
 * visibility and DECLARATION for kind.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$MemberKind;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Visibility;

public final class DescriptorMappings {
    public static final zl toDescriptorVisibility(ProtoBuf$Visibility receiver) {
        // Example: PUBLIC looks up to 5 and returns Ul.e_3, while a null receiver skips the table
        // and gets the PRIVATE default.
        switch (receiver == null ? -1 : WhenMappings.$EnumSwitchMapping$0[receiver.ordinal()]) {
            case 1:
                zl descriptorVisibility = Ul.d_3;
                SC.e(descriptorVisibility, "INTERNAL");
                return descriptorVisibility;
            case 2:
                zl descriptorVisibility2 = Ul.a_4;
                SC.e(descriptorVisibility2, "PRIVATE");
                return descriptorVisibility2;
            case 3:
                zl descriptorVisibility3 = Ul.b_3;
                SC.e(descriptorVisibility3, "PRIVATE_TO_THIS");
                return descriptorVisibility3;
            case 4:
                zl descriptorVisibility4 = Ul.c_3;
                SC.e(descriptorVisibility4, "PROTECTED");
                return descriptorVisibility4;
            case 5:
                zl descriptorVisibility5 = Ul.e_3;
                SC.e(descriptorVisibility5, "PUBLIC");
                return descriptorVisibility5;
            case 6:
                zl descriptorVisibility6 = Ul.f_2;
                SC.e(descriptorVisibility6, "LOCAL");
                return descriptorVisibility6;
            default:
                zl descriptorVisibility7 = Ul.a_4;
                SC.e(descriptorVisibility7, "PRIVATE");
                return descriptorVisibility7;
        }
    }

    public static final CallableMemberDescriptor.Kind toCallableKind(ProtoBuf$MemberKind receiver) {
        // Only the four listed member kinds map to 1 through 4. Any other value, including null,
        // returns DECLARATION.
        int i = receiver == null ? -1 : WhenMappings.$EnumSwitchMapping$1[receiver.ordinal()];
        if (i == 1) {
            return CallableMemberDescriptor.Kind.DECLARATION;
        }
        if (i == 2) {
            return CallableMemberDescriptor.Kind.FAKE_OVERRIDE;
        }
        if (i == 3) {
            return CallableMemberDescriptor.Kind.DELEGATION;
        }
        if (i == 4) {
            return CallableMemberDescriptor.Kind.SYNTHESIZED;
        }
        return CallableMemberDescriptor.Kind.DECLARATION;
    }

    // Maps enum ordinals to the case numbers used above; constants missing at runtime are skipped.
    public static final class WhenMappings {
        /**
         * $EnumSwitchMapping$1 is indexed by ProtoBuf$MemberKind ordinal and $EnumSwitchMapping$0
         * by ProtoBuf$Visibility ordinal. Cells never assigned keep Java's default of 0.
         */
        public static final int[] $EnumSwitchMapping$1;
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sizing by values().length makes every ordinal of the enum present at runtime a valid
            // index, including any constants not listed here.
            int[] memberKinds = new int[ProtoBuf$MemberKind.values().length];
            try {
                memberKinds[ProtoBuf$MemberKind.DECLARATION.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                memberKinds[ProtoBuf$MemberKind.FAKE_OVERRIDE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                memberKinds[ProtoBuf$MemberKind.DELEGATION.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                memberKinds[ProtoBuf$MemberKind.SYNTHESIZED.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$1 = memberKinds;
            int[] callableKinds = new int[CallableMemberDescriptor.Kind.values().length];
            try {
                callableKinds[CallableMemberDescriptor.Kind.DECLARATION.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                callableKinds[CallableMemberDescriptor.Kind.FAKE_OVERRIDE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                callableKinds[CallableMemberDescriptor.Kind.DELEGATION.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                callableKinds[CallableMemberDescriptor.Kind.SYNTHESIZED.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            // These numbers must match the case labels in toDescriptorVisibility. Changing one
            // side without the other silently maps visibilities to the wrong constants.
            int[] visibilities = new int[ProtoBuf$Visibility.values().length];
            try {
                visibilities[ProtoBuf$Visibility.INTERNAL.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                visibilities[ProtoBuf$Visibility.PRIVATE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                visibilities[ProtoBuf$Visibility.PRIVATE_TO_THIS.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                visibilities[ProtoBuf$Visibility.PROTECTED.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                visibilities[ProtoBuf$Visibility.PUBLIC.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                visibilities[ProtoBuf$Visibility.LOCAL.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = visibilities;
        }
    }
}
