/*
 * A SpecificationComputer that holds a value being checked. Each call to c tests the condition on
 * the value: it returns this object when the condition holds, and otherwise a FailedComputer
 * carrying the value, tag, message, logger and mode. a returns the value.
 */
package unnamed;

import androidx.window.core.SpecificationComputer;

public final class ValueComputer<T> extends SpecificationComputer<T> {
    public final T value;
    public final String tag;
    public final SpecificationComputer.VerificationMode verificationMode;
    public final ComputationLogger logger;

    public ValueComputer(Object value, SpecificationComputer.VerificationMode verificationMode, ComputationLogger logger) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");

        // The cast is unchecked, so a value of the wrong type is not detected here.
        this.value = (T) value;
        tag = "a";
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    @Override
    public final SpecificationComputer<T> c(String message, Function1<? super T, Boolean> condition) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        // Returning this on success lets checks be chained, and every passing check leaves the
        // same instance in place.
        if (condition.invoke(value).booleanValue()) {
            return this;
        }
        return new FailedComputer<>(value, tag, message, logger, verificationMode);
    }

    @Override
    public final T a() {
        return value;
    }
}
