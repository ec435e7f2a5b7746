package com.taltelin.mobile.mobileserviceselector.client.dto;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Class that holds information about a feature configuration.
 */
public class ConfigurationFeature {
    private final FeatureType featureType;
    private final String configurationKey;
    private final String configurationValue;
    private final boolean enabled;

    /**
     * Enumeration of valid configuration feature types.
     */
    public enum FeatureType {
        VALUE("value"),
        BOOLEAN("boolean");

        private String typeName;

        FeatureType(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Converts from the string representation of the feature type to the enumeration.
         * @param typeName string representation of the feature type to convert.
         * @return feature type enumeration.
         */
        @NonNull
        public static FeatureType toFeatureType(String typeName) {
            // Case is ignored, so "Value" gives VALUE. A null or unrecognised name matches nothing
            // and falls back to BOOLEAN, so the result is never null.
            for (FeatureType type : FeatureType.values()) {
                if (type.typeName.equalsIgnoreCase(typeName)) {
                    return type;
                }
            }

            // default if invalid type is given.
            return BOOLEAN;
        }
    }

    /**
     * ConfigurationFeature constructor when only the configuration key is given.
     * Sets the type to BOOLEAN and False (Not Enabled).
     * @param configKey Key used to reference this feature.
     */
    public ConfigurationFeature(String configKey) {
        // A key-only feature is BOOLEAN with no value and the flag false, so isEnabled() is false.
        this(configKey, FeatureType.BOOLEAN, null, false);
    }


    /**
     * ConfigurationFeature constructor when the feature key and type are given.
     * Sets the type to False (Not Enabled).
     * @param configKey Key used to reference this feature.
     * @param type Type of the configuration this feature represents (VALUE or BOOLEAN)
     */
    public ConfigurationFeature(String configKey, FeatureType type) {
        this(configKey, type, null, false);
    }

    /**
     * ConfigurationFeature constructor when its a boolean feature.
     * @param configKey Key used to reference this feature.
     * @param isEnabled True if the feature is enabled, else False.
     */
    public ConfigurationFeature(String configKey, boolean isEnabled) {
        this(configKey, FeatureType.BOOLEAN, null, isEnabled);
    }

    /**
     * ConfigurationFeature constructor when its a value feature with a value defined.
     * @param configKey Key used to reference this feature.
     * @param isEnabled True if the feature is enabled, else False.
     * @param value Value defined in the configuration.
     */
    public ConfigurationFeature(String configKey, boolean isEnabled, String value) {
        // The type is always VALUE. A non-empty value makes isEnabled() true even when isEnabled
        // is passed as false.
        this(configKey, FeatureType.VALUE, value, isEnabled);
    }

    /**
     * ConfigurationFeature constructor when all values are given.
     * @param configKey Key used to reference this feature.
     * @param type Type of the configuration this feature represents (VALUE or BOOLEAN)
     * @param value Value defined in the configuration (if the feature has a type of VALUE)
     * @param isEnabled True if the feature is enabled, else False.
     */
    public ConfigurationFeature(String configKey, FeatureType type, String value,  boolean isEnabled) {
        configurationKey = configKey;
        featureType = type;
        configurationValue = value;
        enabled = isEnabled;
    }

    public String getConfigurationKey() {
        return configurationKey;
    }

    public FeatureType getFeatureType() {
        return featureType;
    }

    public String getConfigurationValue() {
        return configurationValue;
    }

    /**
     * True if the feature is enabled.
     * If a value is defined in config, its always considered enabled.
     * @return True if the feature is enabled.
     */
    public boolean isEnabled() {
        // A non-empty value forces true: a feature with value "x" and the flag false reports
        // enabled. A null or zero-length value leaves the result to the flag.
        return enabled || StringUtils.isEmpty(configurationValue) == false;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConfigurationFeature that = (ConfigurationFeature) object;
        // Compares the stored flag, not isEnabled(), so two features that both report enabled can
        // still differ. The key must be non-null here unless both references are the same object.
        return enabled == that.enabled &&
                configurationKey.equals(that.configurationKey) &&
                featureType == that.featureType &&
                Objects.equals(configurationValue, that.configurationValue);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal features hash alike.
        return Objects.hash(configurationKey, featureType, configurationValue, enabled);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the stored flag rather than isEnabled(). The value is left out for BOOLEAN
        // features.
        if (featureType == FeatureType.BOOLEAN) {
            return String.format("ConfigurationFeature: %s, enabled: %b",
                    configurationKey, enabled);
        }
        else {
            return String.format("ConfigurationFeature: %s, enabled: %b, default value: %s",
                    configurationKey, enabled, configurationValue);
        }
    }
}
