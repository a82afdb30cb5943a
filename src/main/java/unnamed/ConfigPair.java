/*
 * Pairs a CameraX Config.Option with a Config, both fixed at construction.
 */
package unnamed;

import androidx.camera.core.impl.Config;

public final class ConfigPair {
    public final Config config;
    public final Config.Option key;

    public ConfigPair(Config.Option option, Config config2) {
        this.key = option;
        this.config = config2;
    }
}
