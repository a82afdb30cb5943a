package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.Config;

@RequiresApi(21)
public interface TargetConfig<T> extends androidx.camera.core.impl.q {

    /**
     * Option keys are matched by these string ids. The Class and String types fix which value each
     * option holds.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final androidx.camera.core.impl.a TARGET_CLASS_OPTION = Config.a.a(Class.class, "camerax.core.target.class");
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final androidx.camera.core.impl.a TARGET_NAME_OPTION = Config.a.a(String.class, "camerax.core.target.name");

    @Nullable
    public abstract String getTargetName(@Nullable String str);
}
