package com.taltelin.mobile.toggle

import com.taltelin.mobile.configuration.ConfigurationComponent

/**
 * A [Toggle] read from the app configuration: a bootstrap feature or a feature set toggle.
 */
interface ConfigurationToggle : Toggle {

    fun isEnabled(configurationComponent: ConfigurationComponent): Boolean

    /**
     * @return the value of a value toggle, or null.
     */
    fun getValue(configurationComponent: ConfigurationComponent): String?
}
