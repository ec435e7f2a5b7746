package com.taltelin.mobile.abacus

import android.content.Context
import com.taltelin.mobile.abacus.configuration.Logger

/**
 * What the [Coordinator] needs: where it logs, the environment the experiments are read for, and
 * the tenant (the banner key, lower case) experiments are limited to.
 */
data class CoordinatorConfiguration(
    val context: Context,
    val logger: Logger,
    val environment: Environment,
    val tenantIdentifier: String
)
