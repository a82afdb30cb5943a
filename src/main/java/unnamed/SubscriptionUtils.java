/*
 * Groups separate static helpers: appending any value to an Appendable, reporting a repeated
 * subscription to the crash handler, building a JVM signature string from a class descriptor,
 * closing streams while ignoring errors, and checking a sublist end index. It also defines
 * bracketed-string markers and two shared LockState constants that wrap the locked and unlocked
 * markers. The shared INSTANCE serves as GraphWalker.Neighbors and takes each callable
 * descriptor's neighbours from the descriptor itself.
 */
package unnamed;

import io.reactivex.exceptions.ProtocolViolationException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public class SubscriptionUtils implements GraphWalker.Neighbors {
  public static final BracketedString removePreparedMarker = new BracketedString("REMOVE_PREPARED");

  static {
    // This marker is created and dropped, and no field refers to it.
    new BracketedString("LOCK_FAIL");
  }

  public static final BracketedString unlockFailMarker = new BracketedString("UNLOCK_FAIL");
  public static final BracketedString lockedMarker = new BracketedString("LOCKED");
  public static final BracketedString unlockedMarker = new BracketedString("UNLOCKED");

  public static final LockState lockedRef = new LockState(lockedMarker);

  public static final LockState unlockedRef = new LockState(unlockedMarker);

    public static final SubscriptionUtils INSTANCE = new SubscriptionUtils();

    public static final void appendElement(Appendable appendable, Object obj, Function1 function1) throws IOException {
        Intrinsics.f(appendable, "<this>");
        // A mapping function takes precedence over every type check, and its result is cast to
        // CharSequence. Without one, null is written as the text "null", a Character is appended
        // as a single char, and anything else goes through toString.
        if (function1 != null) {
            appendable.append((CharSequence) function1.invoke(obj));
        } else if (obj == null) {
            appendable.append("null");
        } else if (obj instanceof CharSequence) {
            appendable.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            appendable.append(((Character) obj).charValue());
        } else {
            appendable.append(obj.toString());
        }
    }


    public static void reportMultipleSubscription(Class<?> cls) {
        String name;
        // The class's full name appears twice in the message, so it is read once into name inside
        // the argument list itself.
        CrashHandler.handleError(new ProtocolViolationException(StringConcat.concat(
            "It is not allowed to subscribe with a(n) ", name = cls.getName(),
            " multiple times. Please create a fresh instance of ", name,
            " and subscribe that to the target source instead.")));
    }

    public static final String computeJvmSignature(
        KotlinClassDescriptor classDescriptor,
        String jvmDescriptor
    ) {
        Intrinsics.f(classDescriptor, "classDescriptor");
        Intrinsics.f(jvmDescriptor, "jvmDescriptor");
        String mappingName = ClassMapper.name;
        UnsafeFqName fqName = DescriptorUtilsKt.g(classDescriptor).i();
        Intrinsics.e(fqName,"fqNameSafe.toUnsafe()");
        // When the Kotlin name maps to a Java class id, that class's internal name is used;
        // otherwise the name is computed from the descriptor.
        ClassIdentifier classId = ClassMapper.mapToJavaClassId(fqName);
        String internalName;
        if (classId != null) {
            internalName = JvmClassNames.byClassId(classId).getInternalName();
            Intrinsics.e(internalName, "byClassId(it).internalName");
        } else {
            internalName = ReflectUtil.computeInternalName(classDescriptor, ContextCheck.INSTANCE);
        }
        return kotlin.reflect.jvm.internal.impl.load.kotlin.j.f(internalName, jvmDescriptor);
    }

    @Override
    public Iterable getOverriddenDescriptors(Object obj) {
        CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
        PropertyReference<Object>[] properties = JvmBuiltInsCustomizer.h;
        return (Iterable) callableMemberDescriptor.a().e();
    }
    /**
     * A null stream is ignored, and any exception from close is swallowed, so this can be called
     * in cleanup code without its own try block.
     */
    public static void closeQuietly(FileInputStream fileInputStream) {
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same rules as the input stream version: null is ignored and close failures are swallowed.
     */
    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only the upper bound is checked, and toIndex equal to size passes as an exclusive end. For
     * example, toIndex 5 with size 4 throws.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
