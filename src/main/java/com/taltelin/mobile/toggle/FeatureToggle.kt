/*
 * Wraps a feature toggle key as a ConfigurationToggle and passes the enabled and value lookups on
 * to ConfigurationComponent. hasValue defaults to true only for a FeatureSet.FeatureToggle whose
 * type is VALUE; for any other key it defaults to false.
 */
package com.taltelin.mobile.toggle

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature

/**
 * Data class to hold information about a feature toggle
 */
data class FeatureToggle(
  val featureToggle: ConfigurationComponent.FeatureToggleKey,
  val hasValue: Boolean = (featureToggle as? FeatureSet.FeatureToggle)?.featureType == ConfigurationFeature.FeatureType.VALUE
) : ConfigurationToggle {
  override fun isEnabled(configurationComponent: ConfigurationComponent): Boolean =
    configurationComponent.isFeatureToggleEnabled(featureToggle)

  /**
   * Returns null without querying the component when hasValue is false.
   */
  override fun getValue(
    configurationComponent: ConfigurationComponent
  ): String? = if (hasValue) {
    configurationComponent.getFeatureToggleValue(featureToggle)
  } else null
}
