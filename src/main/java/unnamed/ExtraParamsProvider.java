package unnamed;

/**
 * The extra query that the in-app browser appends to the app's own pages: the privacy query
 * (version, vendor, app, and the device id once the privacy policy is agreed).
 */
public final class ExtraParamsProvider implements ValueSupplier<String> {
    @Override
    public final String get() {
        return PrivacyHeaderInterceptor.PrivacyQueryBuilder.INSTANCE.buildPrivacyQuery(PrivacyPrefs.isPrivacyAgreed());
    }
}
