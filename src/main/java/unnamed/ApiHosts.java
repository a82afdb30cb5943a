/*
 * Holds the web and API host names in two pairs; whenever FbAppConfig.config.isDev() is true,
 * getApiHost and getBaseUrl both use the cn pair instead of the default one.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class ApiHosts {

  public static final String HOST;
  public static final String apiHost;
  public static final String cnHost;
  public static final String cnApiHost;


  static {
    HOST = "ke.learnhub.example";
    apiHost = "keapi.learnhub.example";
    cnHost = "ke.learnhub-cn.example";
    cnApiHost = "keapi.learnhub-cn.example";
  }

  public static String getApiHost() {
    if (FbAppConfig.config.isDev()) {
      return cnApiHost;
    }
    return apiHost;
  }

  /**
   * The base URL is the CdnPrefixes prefix followed directly by the chosen host.
   */
  public static String getBaseUrl() {
    return CdnPrefixes.getPrefix() +
            (FbAppConfig.config.isDev() ? cnHost : HOST);
  }
}
