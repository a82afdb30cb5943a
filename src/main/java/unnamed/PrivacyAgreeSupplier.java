package unnamed;

/**
 * Whether the user has agreed to the privacy policy, asked again for every request by
 * PrivacyHeaderInterceptor.
 */
public final class PrivacyAgreeSupplier implements ValueSupplier<Boolean> {
    @Override
    public Boolean get() {
        return PrivacyPrefs.isPrivacyAgreed();
    }
}
