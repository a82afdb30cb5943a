package unnamed

/**
 * What PrivacyHeaderInterceptor asks, for every request, whether the user has agreed to the privacy
 * policy: NetworkConfig hands it the dynamic-resource preloader, which answers that.
 */
typealias PrivacyAgreeSupplier = DynamicResPreloader
