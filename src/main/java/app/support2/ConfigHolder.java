/*
 * Holds one ModelOptions reference, set once at construction.
 */
package app.support2;

import config.ModelOptions;

public final class ConfigHolder {
    public final ModelOptions config;

    public ConfigHolder(ModelOptions config) {
        this.config = config;
    }

}
