package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario

/**
 * The init-app scenario the scan, bag, go screens send when they open: the usage analytics'
 * [InitAppScenario] for the screen's page.
 */
typealias SendInitAppScenario = InitAppScenario
