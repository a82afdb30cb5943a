/*
 * Declares a readable config that carries the class and the name of its target under two
 * string-keyed options, with a getter for the name.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

@RequiresApi(21)
public interface TargetConfig<T> extends ReadableConfig {

    /**
     * Both options are typed, so values read through them come back as a Class and a String.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final Config.Option<Class<?>> TARGET_CLASS_OPTION = Config.Option.create("camerax.core.target.class", Class.class);
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final Config.Option<String> TARGET_NAME_OPTION = Config.Option.create("camerax.core.target.name", String.class);

    @Nullable
    public abstract String getTargetName(@Nullable String str);
}
