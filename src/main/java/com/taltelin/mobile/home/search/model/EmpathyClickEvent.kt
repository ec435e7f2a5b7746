/*
 * Carries one search click: the clicked term plus an optional prediction, its position and earlier
 * terms.
 */
package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption

/**
 * Only searchTerm is required; the other four fields have defaults.
 */
data class EmpathyClickEvent(
    val searchTerm: String,
    val predictiveOption: PredictiveOption? = null,
    val itemIndex: Int? = null,
    val originalSearchTerm: String = "",
    val previousSearchTerm: String = "",
)
