/*
 * Wraps a bootstrap key as a ConfigurationToggle and passes the enabled and value lookups on to
 * ConfigurationComponent. hasValue defaults to true only for a BootstrapFeature whose type is
 * VALUE; for any other key it defaults to false.
 */
package com.taltelin.mobile.toggle

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature

/**
 * Data class to hold information about a Bootstrap toggle
 */
data class BootstrapToggle(
  val bootstrapToggle: ConfigurationComponent.BootstrapKey,
  val hasValue: Boolean = (bootstrapToggle as? BootstrapFeatureWrapper.BootstrapFeature)?.bootstrapType == ConfigurationFeature.FeatureType.VALUE
) : ConfigurationToggle {
  override fun isEnabled(configurationComponent: ConfigurationComponent): Boolean =
    configurationComponent.isBootstrapFeatureEnabled(bootstrapToggle)

  /**
   * Returns null without querying the component when hasValue is false.
   */
  override fun getValue(
    configurationComponent: ConfigurationComponent
  ): String? = if (hasValue) {
    configurationComponent.getBootstrapFeatureValue(bootstrapToggle)
  } else null
}
