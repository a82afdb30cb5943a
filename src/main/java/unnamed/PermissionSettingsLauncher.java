/*
 * Bundles unrelated static helpers with a Supplier whose get() yields a fresh empty LinkedTreeMap.
 * openPermissionSettings matches the current ROM name against several RomUtils constants and
 * launches that ROM's own permission screen. It falls back to openAppDetailsSettings when the ROM
 * is unrecognized or the launch throws. substituteTypeParameters and buildSubstitution copy a list
 * of type parameters onto a new containing declaration in three passes: create every new
 * parameter, substitute each upper bound, then mark each parameter initialized.
 * throwNotNullViolation turns an index into the null-argument error for those two methods.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.internal.LinkedTreeMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class PermissionSettingsLauncher implements Supplier {
   public static Boolean cachedFlag;

   /**
    * Returns null for null input; any other array is decoded as UTF-8.
    */
   public static String decodeUtf8(byte[] encoded) {
      if (encoded == null) {
         return null;
      } else {
         Charset charset = StandardCharsets.UTF_8;
         return new String(encoded, charset);
      }
   }

   /**
    * Throws an IllegalArgumentException without a message when the condition is false.
    */
   public static void checkArgument(boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException();
      }
   }

   public static void openPermissionSettings(Activity activity) {
      // Each branch compares element 0 of a RomUtils name array with the detected ROM name,
      // calling getRom() again for each test, and the first equal one wins.
      if (RomUtils.MIUI[0].equals(RomUtils.getRom().name)) {
         // MIUI V6/V7 use a different permission editor activity
         String miuiVersion = null;
         BufferedReader reader = null;
         try {
            // Only the first output line of getprop is kept; miuiVersion stays null when there is
            // no output or an IOException occurs.
            Process process = java.lang.Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            miuiVersion = line;
         } catch (IOException e) {
            e.printStackTrace();
         } finally {
            try {
               reader.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         String packageName = activity.getPackageName();
         try {
            Intent intent = new Intent();
            // Only the exact strings "V6" and "V7" select AppPermissionsEditorActivity. Any other
            // value, such as "V8" or a null from a failed read, selects PermissionsEditorActivity.
            if (!"V6".equals(miuiVersion) && !"V7".equals(miuiVersion)) {
               intent.setAction("miui.intent.action.APP_PERM_EDITOR");
               intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
               intent.putExtra("extra_pkgname", packageName);
            } else {
               intent.setAction("miui.intent.action.APP_PERM_EDITOR");
               intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
               intent.putExtra("extra_pkgname", packageName);
            }

            activity.startActivity(intent);
         } catch (Exception e) {
            // Any exception from building or launching the intent, such as no matching activity,
            // sends the user to the generic app details screen instead.
            openAppDetailsSettings(activity);
            e.printStackTrace();
         }
      } else if (RomUtils.EMUI[0].equals(RomUtils.getRom().name)) {
         try {
            Intent intent = new Intent();
            // 268435456 is 0x10000000, the platform's FLAG_ACTIVITY_NEW_TASK value.
            intent.setFlags(268435456);
            intent.putExtra("packageName", activity.getPackageName());
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            activity.startActivity(intent);
         } catch (Exception e) {
            openAppDetailsSettings(activity);
            e.printStackTrace();
         }
      } else if (RomUtils.COLOR_OS[0].equals(RomUtils.getRom().name)) {
         try {
            Intent intent = new Intent();
            intent.setFlags(268435456);
            intent.putExtra("packageName", activity.getPackageName());
            intent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
            activity.startActivity(intent);
         } catch (Exception e) {
            openAppDetailsSettings(activity);
            e.printStackTrace();
         }
      } else if (RomUtils.VIVO[0].equals(RomUtils.getRom().name)) {
         try {
            Intent intent = new Intent();
            intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            intent.setAction("secure.intent.action.softPermissionDetail");
            intent.putExtra("packagename", activity.getPackageName());
            activity.startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
            openAppDetailsSettings(activity);
         }
      } else if (RomUtils.FLYME[0].equals(RomUtils.getRom().name)) {
         try {
            // This branch names only an action and a category, no component, so the platform
            // resolves which activity handles it.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("packageName", activity.getPackageName());
            activity.startActivity(intent);
         } catch (Exception e) {
            openAppDetailsSettings(activity);
            e.printStackTrace();
         }
      } else if (RomUtils.QIKU[0].equals(RomUtils.getRom().name)) {
         try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(268435456);
            intent.putExtra("packageName", activity.getPackageName());
            intent.setComponent(new ComponentName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"));
            activity.startActivity(intent);
         } catch (Exception e) {
            openAppDetailsSettings(activity);
            e.printStackTrace();
         }
      } else {
         // Unrecognized ROMs go straight to the standard application details screen.
         openAppDetailsSettings(activity);
      }
   }

   public static void openAppDetailsSettings(Activity activity) {
      try {
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         // The package: URI selects this app's own details page; if even this launch fails, the
         // exception is only printed.
         intent.setData(Uri.parse("package:" + activity.getPackageName()));
         activity.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Checks its non-null arguments with indices 1 to 3 and delegates with a null change flag. A
    * null result, which buildSubstitution returns when an upper bound cannot be substituted,
    * becomes an AssertionError here.
    */
   public static TypeSubstitutor substituteTypeParameters(List typeParameters, kotlin.reflect.jvm.internal.impl.types.p originalSubstitution, FunctionDescriptor newContainingDeclaration, List result) {
      if (originalSubstitution == null) {
         throwNotNullViolation(1);
      }

      if (newContainingDeclaration == null) {
         throwNotNullViolation(2);
      }

      if (result == null) {
         throwNotNullViolation(3);
      }

      TypeSubstitutor substitution = buildSubstitution(typeParameters, originalSubstitution, newContainingDeclaration, result, null);
      if (substitution == null) {
         throw new AssertionError("Substitution failed");
      } else {
         return substitution;
      }
   }

   /**
    * Creates a fresh parameter for each entry of typeParameters, appends it to result, and returns
    * a substitutor that maps the old parameters to the new ones. It returns null as soon as an
    * upper bound fails to substitute. When a non-null wereChanges is passed, its element 0 is set
    * once any bound comes back as a different object.
    */
   public static TypeSubstitutor buildSubstitution(List typeParameters, kotlin.reflect.jvm.internal.impl.types.p originalSubstitution, FunctionDescriptor newContainingDeclaration, List result, boolean[] wereChanges) {
      if (originalSubstitution == null) {
         throwNotNullViolation(6);
      }

      if (newContainingDeclaration == null) {
         throwNotNullViolation(7);
      }

      if (result == null) {
         throwNotNullViolation(8);
      }

      // fromSubstitution maps each old parameter's type constructor to the new parameter's default
      // type, and substitutionToNew maps each old parameter to its new descriptor for the second
      // pass.
      HashMap fromSubstitution = new HashMap<>();
      HashMap substitutionToNew = new HashMap<>();
      int i = 0;

      for (TypeParameter typeParameter : (List<TypeParameter>) typeParameters) {
         // The index i keeps the original order (0, 1, 2, ...). All new parameters exist before
         // any bound is substituted, so a bound that mentions another parameter of the same list
         // can be pointed at the new one.
         AbstractTypeParameter newTypeParameterDescriptor = MutableTypeParameter.create(newContainingDeclaration, typeParameter.getAnnotations(), typeParameter.isReified(), typeParameter.getVariance(), typeParameter.getName(), i, typeParameter.getSource());
         SubstitutedType substitutedType = new SubstitutedType(newTypeParameterDescriptor.getDefaultType());
         fromSubstitution.put(typeParameter.getTypeConstructor(), substitutedType);
         substitutionToNew.put(typeParameter, newTypeParameterDescriptor);
         // The caller's result list receives the new parameters in input order, even if a later
         // bound makes the method return null.
         result.add(newTypeParameterDescriptor);
         i++;
      }

      kotlin.reflect.jvm.internal.impl.types.n.a companion = kotlin.reflect.jvm.internal.impl.types.n.b;
      kotlin.reflect.jvm.internal.impl.types.m typeSubstitutionToNewParameters = new kotlin.reflect.jvm.internal.impl.types.m(fromSubstitution, false);
      // Both substitutors are built from the original substitution and the map to the new
      // parameters; outSubstitutor differs only in wrapping the original in
      // ForwardingTypeSubstitutor.
      TypeSubstitutor substitutor = TypeSubstitutor.f(originalSubstitution, typeSubstitutionToNewParameters);
      TypeSubstitutor outSubstitutor = TypeSubstitutor.f(new ForwardingTypeSubstitutor(originalSubstitution), typeSubstitutionToNewParameters);

      for (TypeParameter typeParameter : (List<TypeParameter>) typeParameters) {
         MutableTypeParameter newParameterDescriptor = (MutableTypeParameter) substitutionToNew.get(typeParameter);

         for (TypeRef upperBound : typeParameter.getUpperBounds()) {
            ClassifierDescriptor classifier = upperBound.getConstructor().getDescriptor();
            TypeSubstitutor boundSubstitutor;
            // A bound that is a type parameter for which TypeUtilsKt.k returns true uses
            // substitutor; every other bound, including class types, uses outSubstitutor.
            if (classifier instanceof TypeParameter) {
               TypeParameter upperBoundDescriptor = (TypeParameter) classifier;
               Intrinsics.checkNotNullParameter(upperBoundDescriptor, "typeParameter");
               if (TypeUtilsKt.k(upperBoundDescriptor, null, 6)) {
                  boundSubstitutor = substitutor;
               } else {
                  boundSubstitutor = outSubstitutor;
               }
            } else {
               boundSubstitutor = outSubstitutor;
            }

            // Bounds are substituted at OUT_VARIANCE; a null here aborts the whole build, leaving
            // the remaining new parameters without bounds and not marked initialized.
            TypeRef substitutedUpperBound = boundSubstitutor.k(upperBound, Variance.OUT_VARIANCE);
            if (substitutedUpperBound == null) {
               return null;
            }

            // The change test is by identity, and the flag is only ever set, never cleared.
            if (substitutedUpperBound != upperBound && wereChanges != null) {
               wereChanges[0] = true;
            }

            newParameterDescriptor.checkUninitialized();
            // A bound that substitutes to an error type is dropped rather than added to the new
            // parameter.
            if (!ReflectUtil.isErrorType(substitutedUpperBound)) {
               newParameterDescriptor.upperBounds.add(substitutedUpperBound);
            }
         }

         newParameterDescriptor.checkUninitialized();
         // Set only after all bounds of this parameter were added.
         newParameterDescriptor.initialized = true;
      }

      return substitutor;
   }

   public static final Class loadClassOrNull(ClassLoader classLoader, String fqName) {
      Intrinsics.checkNotNullParameter(classLoader, "<this>");
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Class loadedClass = null;

      try {
         // Passing false loads the class without running its static initializers.
         loadedClass = Class.forName(fqName, false, classLoader);
      } catch (ClassNotFoundException e) {
         // a missing class yields null
      }

      return loadedClass;
   }

   // Index 4 reports a null return value, every other index a null argument
   public static void throwNotNullViolation(int idx) {
      // Example: index 7 yields an IllegalArgumentException reading "Argument for @NotNull
      // parameter 'newContainingDeclaration' of
      // kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor.substituteTypeParameters must
      // not be null". Indices not listed in the switch, such as 0 or 5, name typeParameters.
      String message = idx != 4 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
      // The return-value message has one placeholder fewer, so index 4 needs only two arguments.
      Object[] args = new Object[idx != 4 ? 3 : 2];
      switch (idx) {
         case 1:
         case 6:
            args[0] = "originalSubstitution";
            break;
         case 2:
         case 7:
            args[0] = "newContainingDeclaration";
            break;
         case 3:
         case 8:
            args[0] = "result";
            break;
         case 4:
            args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
            break;
         default:
            args[0] = "typeParameters";
            break;
      }

      if (idx != 4) {
         args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
      } else {
         args[1] = "substituteTypeParameters";
      }

      if (idx != 4) {
         args[2] = "substituteTypeParameters";
      }

      String invocation = String.format(message, args);
      throw idx != 4 ? new IllegalArgumentException(invocation) : new IllegalStateException(invocation);
   }

   @Override
   public Object get() {
      // Each call returns a new, independent empty map.
      return new LinkedTreeMap<>();
   }

   public static PermissionSettingsIntents instance;
}
