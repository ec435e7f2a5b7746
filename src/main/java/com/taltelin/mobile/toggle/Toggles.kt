package com.taltelin.mobile.toggle

import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * Section Toggles
 *
 * [get] returns [ToggleData] object which exposes [ToggleData.enabled] and
 * [ToggleData.value] variables based on [Toggle], that provides source of data. For
 * example based on injected configurationComponent
 */
class Toggles @Inject constructor(
  private val configurationComponent: ConfigurationComponent
) {
  /**
   * Toggles that are not ConfigurationToggle read as disabled with a null value instead of
   * failing.
   */
  operator fun get(toggle: Toggle): ToggleData =
    when (toggle) {
      is ConfigurationToggle -> {
        // Value is read independently of enabled, so a disabled toggle can still carry a value.
        ToggleData(
          enabled = toggle.isEnabled(configurationComponent),
          value = toggle.getValue(configurationComponent)
        )
      }
      else -> {
        ToggleData(enabled = false, value = null)
      }
    }
}
