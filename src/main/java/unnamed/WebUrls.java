/*
 * Builds page addresses once, when the class loads. Each address is a CDN prefix, then a "spa." or
 * "depot." subdomain on AppConstants.appName, then a fixed path. informationUrl is the only one on
 * the depot host, and mallUrl is the only one with a query, viewfrom=app.
 */
package unnamed;

public final class WebUrls {

    public static final String userAgreementUrl;

    public static final String privacyUrl;

    public static final String qualificationsUrl;

    public static final String informationUrl;

    public static final String sdkUrl;

    public static final String layoffUrl;

    public static final String mallUrl;

    static {
        String prefix = CdnPrefixes.getPrefix();
        String domain = AppConstants.appName;
        String depotBase = prefix + "depot." + domain;
        String spaBase = CdnPrefixes.getPrefix() + "spa." + domain;
        userAgreementUrl = Strings.concat(spaBase, "/sample-h5-v2/user-agreement");
        privacyUrl = Strings.concat(spaBase, "/sample-h5-v2/privacy");
        qualificationsUrl = Strings.concat(spaBase, "/sample-h5-v2/qualifications");
        informationUrl = Strings.concat(depotBase, "/example-documentation/information-sample.html");
        sdkUrl = Strings.concat(spaBase, "/sample-h5-v2/sdk");
        layoffUrl = Strings.concat(spaBase, "/sample-h5-v2/layoff");
        mallUrl = Strings.concat(spaBase, "/sample-h5-v2/mall?viewfrom=app");
    }
}
