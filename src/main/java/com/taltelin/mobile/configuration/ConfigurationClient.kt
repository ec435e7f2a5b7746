package com.taltelin.mobile.configuration

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the app's configuration.
 *
 * Bootstrap features are the ones the bootstrap service sends; until it answers they keep the
 * state they were registered with (disabled, no value). Feature toggles are the build's own
 * switches: their state is kept in the preferences, so a change made in the settings survives a
 * restart, and toggles never set take their default from [FeatureSet.getDefaultTurnedOnToggles].
 */
@Singleton
class ConfigurationClient @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : ConfigurationComponent, TaltelinComponent {

    private val featureToggles = ConcurrentHashMap<String, ConfigurationFeature>()

    private val bootstrapFeatures = ConcurrentHashMap<String, ConfigurationFeature>()

    /**
     * Registers the known feature toggles and bootstrap features. Bootstrap features already
     * received keep their state.
     */
    fun initialize(
        featureSetFeatures: List<ConfigurationFeature>,
        bootstrapConfigurationFeatures: List<ConfigurationFeature>
    ) {
        featureSetFeatures.forEach { featureToggles[it.configurationKey] = it }
        bootstrapConfigurationFeatures.forEach { bootstrapFeatures.putIfAbsent(it.configurationKey, it) }
    }

    /**
     * Takes the features of a bootstrap answer (or of the cached one). Features the answer does not
     * name keep their current state.
     */
    fun updateBootstrapFeatures(features: List<BootstrapFeatureWrapper>) {
        features.forEach { feature ->
            val known = bootstrapFeatures[feature.featureId]
            val type = known?.featureType
                ?: if (feature.value != null) ConfigurationFeature.FeatureType.VALUE else ConfigurationFeature.FeatureType.BOOLEAN
            bootstrapFeatures[feature.featureId] =
                ConfigurationFeature(feature.featureId, type, feature.value, feature.isEnabled)
        }
    }

    /**
     * @return the current state of every registered bootstrap feature.
     */
    fun getBootstrapFeatures(): List<ConfigurationFeature> = bootstrapFeatures.values.toList()

    override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey): Boolean =
        bootstrapFeatures[bootstrapKey.bootstrapKey]?.isEnabled ?: false

    override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? =
        bootstrapFeatures[bootstrapKey.bootstrapKey]?.configurationValue

    override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey): Boolean {
        val key = featureToggleKey.featureToggleKey
        return preferencesManager.getBoolean(enabledPreferenceKey(key), key in FeatureSet.getDefaultTurnedOnToggles())
    }

    override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? =
        preferencesManager.getString(valuePreferenceKey(featureToggleKey.featureToggleKey), null)

    /**
     * Switches a feature toggle, e.g. from the developer settings.
     */
    fun setFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey, enabled: Boolean) {
        preferencesManager.setBoolean(enabledPreferenceKey(featureToggleKey.featureToggleKey), enabled)
    }

    /**
     * Sets the value of a value toggle; null clears it.
     */
    fun setFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey, value: String?) {
        val key = valuePreferenceKey(featureToggleKey.featureToggleKey)
        if (value == null) preferencesManager.remove(key) else preferencesManager.setString(key, value)
    }

    /**
     * @return the registered feature toggles with their current state.
     */
    fun getFeatureToggles(): List<ConfigurationFeature> = featureToggles.values.map { feature ->
        val key = feature.configurationKey
        ConfigurationFeature(
            key,
            feature.featureType,
            preferencesManager.getString(valuePreferenceKey(key), null),
            preferencesManager.getBoolean(enabledPreferenceKey(key), key in FeatureSet.getDefaultTurnedOnToggles())
        )
    }

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null

    companion object {
        private const val FEATURE_TOGGLE_ENABLED_PREFIX = "FEATURE_TOGGLE_ENABLED_"
        private const val FEATURE_TOGGLE_VALUE_PREFIX = "FEATURE_TOGGLE_VALUE_"

        private fun enabledPreferenceKey(key: String) = FEATURE_TOGGLE_ENABLED_PREFIX + key

        private fun valuePreferenceKey(key: String) = FEATURE_TOGGLE_VALUE_PREFIX + key

        /**
         * Shortcut for code that has a [TaltelinContext] but no injected client.
         */
        @JvmStatic
        fun isBootstrapFeatureEnabled(
            context: TaltelinContext,
            bootstrapKey: ConfigurationComponent.BootstrapKey
        ): Boolean = context.getComponent(ConfigurationClient::class.java).isBootstrapFeatureEnabled(bootstrapKey)

        @JvmStatic
        fun isFeatureToggleEnabled(
            context: TaltelinContext,
            featureToggleKey: ConfigurationComponent.FeatureToggleKey
        ): Boolean = context.getComponent(ConfigurationClient::class.java).isFeatureToggleEnabled(featureToggleKey)
    }
}
