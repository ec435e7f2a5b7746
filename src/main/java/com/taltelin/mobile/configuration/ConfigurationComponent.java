package com.taltelin.mobile.configuration;

import com.taltelin.mobile.context.TaltelinComponent;

/**
 * Read access to the app's configuration: the bootstrap features the server sends, and the feature
 * toggles of the build.
 */
public interface ConfigurationComponent extends TaltelinComponent {

    /**
     * A feature the bootstrap service can switch, identified by its bootstrap key.
     */
    interface BootstrapKey {
        String getBootstrapKey();
    }

    /**
     * A feature toggle of the app, identified by its key.
     */
    interface FeatureToggleKey {
        String getFeatureToggleKey();
    }

    /**
     * @return true when the bootstrap reports the feature enabled, or gives it a value.
     */
    boolean isBootstrapFeatureEnabled(BootstrapKey bootstrapKey);

    /**
     * @return the value the bootstrap gives the feature, or null when it has none.
     */
    String getBootstrapFeatureValue(BootstrapKey bootstrapKey);

    boolean isFeatureToggleEnabled(FeatureToggleKey featureToggleKey);

    /**
     * @return the value set for a value toggle, or null when none is set.
     */
    String getFeatureToggleValue(FeatureToggleKey featureToggleKey);
}
