package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * The kind of predictive suggestion a search came from; value is the reported text.
 */
sealed class PredictiveOption(val value: String) {

    object RelatedTag : PredictiveOption("related tag")
}
