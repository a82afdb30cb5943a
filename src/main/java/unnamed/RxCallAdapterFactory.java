/*
 * Decides, per method return type, whether to supply an adapter. The raw type is extracted, and
 * only the five listed classes produce an i50 built from this factory, the type, the annotations
 * and the retrofit object. The scheduler is kept wrapped in h50.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Call adapter factory for the reactive return types checked in {@link #a}.
 */
public final class RxCallAdapterFactory extends Ea.a {

    public final h50 schedulerWrapper;
    public final q60 executor;

    public RxCallAdapterFactory(@NonNull q60 scheduler, @NonNull ez executor) {
        // The explicit check fails fast at construction even though the parameter is annotated
        // NonNull; executor gets no such check.
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        this.schedulerWrapper = new h50(scheduler);
        this.executor = executor;
    }

    @Nullable
    @Override
    public final Ea<?, ?> a(Type type, Annotation[] annotations, t40 retrofit) {
        Class<?> rawType = retrofit2.b.e(type);
        if (rawType != rR.class &&
                rawType != N90.class &&
                rawType != ou.class &&
                rawType != ch_2.class &&
                rawType != SM.class) {
            // Null signals that this factory offers no adapter for the given raw type.
            return null;
        }

        return new i50(
                this,
                type,
                annotations,
                retrofit);
    }
}
