package unnamed;

/**
 * Told after the host page's configuration changed; reads the new configuration itself.
 */
public interface ConfigurationListener {
    void onConfigurationChanged();
}
