package com.taltelin.mobile.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Metadata

/**
 * The legacy metadata's entries that have a value, as they are sent under "metaData" with every
 * legacy scenario; entries without a value are left out.
 */
val Metadata.parameters: Map<String, Any>
    get() = getParameters()
        .mapNotNull { (key, value) -> value?.let { key to it } }
        .toMap()
