/*
 * Static helpers grouped in one class. One group renders Kotlin names, quoting them with backticks
 * and joining segments with dots, and folds lower and upper type renderings into one string.
 * Another group wraps override resolution and annotation parameter lookup; these methods check
 * every reference argument and report a null one through RuntimeResourceException with a numeric
 * code that picks the parameter and method names for the message. The rest are range builders,
 * hex, clamp and dp/sp conversions, a MIME table and marker constants. The instance side is an
 * identity ResultTransformer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

public class DescriptorUtils implements ResultTransformer {
    /**
     * Each row is {extension with its leading dot, MIME type}, e.g. ".pdf" pairs with
     * "application/pdf".
     */
    public static final String[][] MIME_TYPES = new String[][]{
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".pdf", "application/pdf"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".rar", "application/x-rar-compressed"},
            {".wps", "application/vnd.ms-works"},
            {".zip", "application/zip"}
    };

    public static final DescriptorUtils INSTANCE = new DescriptorUtils();
    public static final BracketedString NULL_SENTINEL = new BracketedString("NULL");
    public static final BracketedString UNINITIALIZED_SENTINEL = new BracketedString("UNINITIALIZED");
    public static final BracketedString DONE_SENTINEL = new BracketedString("DONE");

    /**
     * Finds a parameter only when the class has exactly one constructor; zero or several
     * constructors give null, as does a name with no match. Otherwise it walks what f() returns on
     * that constructor and gives back the first element whose getName() equals nameSegment. A null
     * argument throws IllegalArgumentException through codes 19 and 20.
     */
    public static kotlin.reflect.jvm.internal.impl.descriptors.h getAnnotationParameterByName(NameSegment nameSegment, KotlinClassDescriptor kotlinClassDescriptor) {

        if (nameSegment == null) {
            // RuntimeResourceException always throws, so the throw null after it is never reached;
            // it only ends the branch for the compiler.
            RuntimeResourceException(19);
            throw null;
        }
        if (kotlinClassDescriptor == null) {
            RuntimeResourceException(20);
            throw null;
        }
        Collection<kotlin.reflect.jvm.internal.impl.descriptors.b> constructors = kotlinClassDescriptor.getConstructors();
        if (constructors.size() != 1) {
            return null;
        }

        for (kotlin.reflect.jvm.internal.impl.descriptors.h parameter : constructors.iterator().next().f()) {
            if (parameter.getName().equals(nameSegment)) {
                return parameter;
            }
        }
        return null;
    }

    public static final String render(NameSegment nameSegment) {
        Intrinsics.f(nameSegment, "<this>");
        String asString = nameSegment.c();
        Intrinsics.e(asString, "asString()");
        // Keywords and names with characters other than letters, digits or '_' are wrapped in backticks
        boolean needsQuoting = HardKeywords.a.contains(asString);
        if (!needsQuoting) {
            // Character.isLetterOrDigit also accepts non-ASCII letters. Any other char except '_'
            // forces quoting, e.g. "my-name" renders as `my-name` while "foo_1" stays bare.
            for (int index = 0; index < asString.length(); index++) {
                char ch = asString.charAt(index);
                if (!Character.isLetterOrDigit(ch) && ch != '_') {
                    needsQuoting = true;
                    break;
                }
            }
        }
        String rendered;
        if (needsQuoting) {
            String name = nameSegment.c();
            Intrinsics.e(name, "asString()");
            rendered = "`".concat(name) + "`";
        } else {
            rendered = nameSegment.c();
            Intrinsics.e(rendered, "asString()");
        }

        return rendered;
    }

    /**
     * Renders each segment and puts '.' only between them, so ["a", "b c"] gives a.`b c` and an
     * empty list gives an empty string. Each element must be a NameSegment or the cast throws
     * ClassCastException.
     */
    public static final String goCamera(List list) {
        StringBuilder sb = new StringBuilder();
        for (Object next : list) {
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(render((NameSegment) next));
        }
        String sb2 = sb.toString();
        Intrinsics.e(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }

    /**
     * Prefixes are cut by length only when both StringHelper.t checks pass, and foldedPrefix then
     * goes in front of the lower tail. Tails that Intrinsics.a finds equal give foldedPrefix +
     * tail. Tails accepted by isNullableVariantOf give the same string with "!" appended. Any
     * other input gives null.
     */
    public static final String mergeFlexibleRendering(String lowerRendered, String lowerPrefix, String upperRendered, String upperPrefix, String foldedPrefix) {
        Intrinsics.f(lowerRendered, "lowerRendered");
        Intrinsics.f(lowerPrefix, "lowerPrefix");
        Intrinsics.f(upperRendered, "upperRendered");
        Intrinsics.f(upperPrefix, "upperPrefix");
        Intrinsics.f(foldedPrefix, "foldedPrefix");
        if (StringHelper.t(lowerRendered, lowerPrefix, false) && StringHelper.t(upperRendered, upperPrefix, false)) {
            String substring = lowerRendered.substring(lowerPrefix.length());
            Intrinsics.e(substring, "this as java.lang.String).substring(startIndex)");
            String substring2 = upperRendered.substring(upperPrefix.length());
            Intrinsics.e(substring2, "this as java.lang.String).substring(startIndex)");
            String str = foldedPrefix.concat(substring);
            if (Intrinsics.a(substring, substring2)) {
                return str;
            }
            if (isNullableVariantOf(substring, substring2)) {
                return str + "!";
            }
        }
        return null;
    }

    /**
     * Gathers results in a new LinkedHashSet, so duplicates are dropped and insertion order is
     * kept. overridingUtil.h does the matching and reports to an OverrideCollector that holds the
     * error reporter, this set and isStatic. A null argument throws with codes 12 to 17.
     */
    public static LinkedHashSet resolveOverrides(NameSegment nameSegment, Collection membersFromSupertypes, Collection membersFromCurrent, KotlinClassDescriptor kotlinClassDescriptor, ErrorReporter3 errorReporter3, OverridingUtil overridingUtil, boolean isStatic) {

        if (nameSegment == null) {
            RuntimeResourceException(12);
            throw null;
        }
        if (membersFromSupertypes == null) {
            RuntimeResourceException(13);
            throw null;
        }
        if (membersFromCurrent == null) {
            RuntimeResourceException(14);
            throw null;
        }
        if (kotlinClassDescriptor == null) {
            RuntimeResourceException(15);
            throw null;
        }
        if (errorReporter3 == null) {
            RuntimeResourceException(16);
            throw null;
        }
        if (overridingUtil == null) {
            RuntimeResourceException(17);
            throw null;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        overridingUtil.h(nameSegment, membersFromSupertypes, membersFromCurrent, kotlinClassDescriptor, new OverrideCollector(
                errorReporter3,
                linkedHashSet, isStatic
        ));
        return linkedHashSet;
    }

    /**
     * Delegates with isStatic false; its own null checks use codes 0 and 2 to 5, so their messages
     * name this method.
     */
    public static LinkedHashSet resolveOverridesForNonStaticMembers(NameSegment nameSegment, AbstractCollection abstractCollection, Collection membersFromCurrent, KotlinClassDescriptor kotlinClassDescriptor, ErrorReporter3 errorReporter3, OverridingUtil overridingUtil) {
        if (nameSegment == null) {
            RuntimeResourceException(0);
            throw null;
        }
        if (membersFromCurrent == null) {
            RuntimeResourceException(2);
            throw null;
        }
        if (kotlinClassDescriptor == null) {
            RuntimeResourceException(3);
            throw null;
        }
        if (errorReporter3 == null) {
            RuntimeResourceException(4);
            throw null;
        }
        if (overridingUtil == null) {
            RuntimeResourceException(5);
            throw null;
        }
        return resolveOverrides(nameSegment, abstractCollection, membersFromCurrent, kotlinClassDescriptor, errorReporter3, overridingUtil, false);
    }

    /**
     * Same as the non-static wrapper, but it passes isStatic true and reports under codes 6, 7 and
     * 9 to 11. The descriptor source is handed on as the class descriptor.
     */
    public static LinkedHashSet resolveOverridesForStaticMembers(NameSegment nameSegment, Collection collection, AbstractCollection abstractCollection, ClassDescriptorSource classDescriptorSource, ErrorReporter3 errorReporter3, OverridingUtil overridingUtil) {
        if (nameSegment == null) {
            RuntimeResourceException(6);
            throw null;
        }
        if (collection == null) {
            RuntimeResourceException(7);
            throw null;
        }
        if (classDescriptorSource == null) {
            RuntimeResourceException(9);
            throw null;
        }
        if (errorReporter3 == null) {
            RuntimeResourceException(10);
            throw null;
        }
        if (overridingUtil == null) {
            RuntimeResourceException(11);
            throw null;
        }
        return resolveOverrides(nameSegment, collection, abstractCollection, classDescriptorSource, errorReporter3, overridingUtil, true);
    }

    /**
     * Rebuilds the range as an IntProgression with the same a and b. A step that is not positive
     * throws, e.g. -2 gives "Step must be positive, was: -2.". When the range's c is zero or
     * negative the step is negated, so a step of 3 becomes -3.
     */
    public static final IntProgression withStep(IntRange intRange, int step) {
        Intrinsics.f(intRange, "<this>");
        boolean isPositive = step > 0;
        Integer boxedStep = step;
        Intrinsics.f(boxedStep, "step");
        if (!isPositive) {
            StringBuilder s = new StringBuilder("Step must be positive, was: ");
            s.append(boxedStep);
            s.append(".");
            throw new IllegalArgumentException(s.toString());
        }

        final int first = intRange.a;
        final int last = intRange.b;
        if (intRange.c <= 0) step = -step;

        return new IntProgression(first, last, step);
    }

    /**
     * Three checks run in order: lower against StringHelper.r(upper, "?", ""), lower plus "?"
     * against upper when StringHelper.l passes, and finally upper against lower wrapped as
     * "(lower)?", e.g. lower "() -> Unit" with upper "(() -> Unit)?".
     */
    public static final boolean isNullableVariantOf(String lower, String upper) {
        Intrinsics.f(lower, "lower");
        Intrinsics.f(upper, "upper");
        if (Intrinsics.a(lower, StringHelper.r(upper, "?", ""))
                || (StringHelper.l(upper, "?", false) && Intrinsics.a(lower.concat("?"), upper))) {
            return true;
        }

        return Intrinsics.a("(" + lower + ")?", upper);
    }

    public static final IntRange intRangeUntil(int start, int endExclusive) {
        // Only Integer.MIN_VALUE reaches this branch. There endExclusive - 1 would wrap to
        // Integer.MAX_VALUE, so the empty range is returned instead; otherwise intRangeUntil(2, 5)
        // gives 2..4.
        if (endExclusive <= Integer.MIN_VALUE) return IntRange.EMPTY;
        else return new IntRange(start, endExclusive - 1);
    }

    public static void RuntimeResourceException(int index) {
        String format = index != 18 ?
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[index != 18 ? 3 : 2];
        switch (index) {
            default: {
                args[0] = "name";
                break;
            }
            case 1:
            case 7:
            case 13: {
                args[0] = "membersFromSupertypes";
                break;
            }
            case 2:
            case 8:
            case 14: {
                args[0] = "membersFromCurrent";
                break;
            }
            case 3:
            case 9:
            case 15: {
                args[0] = "classDescriptor";
                break;
            }
            case 4:
            case 10:
            case 16: {
                args[0] = "errorReporter";
                break;
            }
            case 5:
            case 11:
            case 17: {
                args[0] = "overridingUtil";
                break;
            }
            case 18: {
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
                break;
            }
            // Index 19 has no case here, so it falls to default and names 'name'.
            case 20: {
                args[0] = "annotationClass";
            }
        }
        if (index != 18) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        } else {
            args[1] = "resolveOverrides";
        }
        switch (index) {
            default: {
                args[2] = "resolveOverridesForNonStaticMembers";
                break;
            }
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                args[2] = "resolveOverridesForStaticMembers";
                break;
            }
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                args[2] = "resolveOverrides";
                break;
            }
            case 18: {
                break;
            }
            case 19:
            case 20: {
                args[2] = "getAnnotationParameterByName";
            }
        }
        String message = String.format(format, args);
        switch (index) {
            default: {
                throw new IllegalArgumentException(message);
            }
            case 18: {
            }
        }
        throw new IllegalStateException(message);
    }

    /**
     * Masking with 255 maps the signed byte to 0-255, so a negative byte does not print as
     * ffffffxx. Single digits are zero-padded, so {10, -1} gives "0aff" and an empty array gives
     * "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            String str = Integer.toHexString(b & 255);
            if (str.length() == 1) {
                str = '0' + str;
            }
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * A NaN value fails both comparisons and comes back as NaN.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Reads the system display density rather than a Context's. The +0.5 before truncation rounds
     * non-negative input to the nearest pixel, e.g. 1.3dp at density 2.0 is 2.6 + 0.5 = 3.1, which
     * gives 3; negative input truncates toward zero instead.
     */
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * scaledDensity also carries the user's font scale; rounding matches dpToPx.
     */
    public static int spToPx(Context context, float sp) {
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density + 0.5f);
    }

    public void measure(float f, float f2, @NonNull Measurement measurement) {
        throw null;
    }

    @Override
    @Nullable
    public TransformResult transform(@NonNull TransformResult result, @NonNull LoadOptions options) {
        return result;
    }
}
