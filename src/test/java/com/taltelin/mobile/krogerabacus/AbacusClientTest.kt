/*
 * Checks how AbacusClient picks a variant for the dynamic positioner experiment when the bootstrap
 * configuration alone decides it. The ConfigurationClient behind it is backed by the application's
 * shared preferences. The remote log keeps only error messages, so the tests can see whether an
 * error was reported.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.CoordinatorConfiguration
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AbacusClientTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * initialize runs once, with an empty list and every possible bootstrap feature, before any
     * test changes features through bootstrap().
     */
    private val configurationClient = ConfigurationClient(SharedPreferencesManager(context)).apply {
        initialize(emptyList(), BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures())
    }
    private val errors = mutableListOf<String>()
    private val remoteLog = object : RemoteLogSystem {
        override fun debug(message: String) = Unit
        override fun warning(message: String) = Unit
        // Only error calls are kept; debug and warning messages are dropped.
        override fun error(message: String, tr: Throwable) { errors += message }
    }
    private val client = AbacusClient(
        CoordinatorConfiguration(context, AbacusLogger(remoteLog, configurationClient), Environment.TEST, "banner"),
        configurationClient
    )

    private fun bootstrap(vararg features: BootstrapFeatureWrapper) = configurationClient.updateBootstrapFeatures(features.toList())

    private fun variant() = client.getVariant(
        AbacusExperiment.MOBILE_DYNAMIC_POSITIONER_EXPERIMENT, BootstrapFeature.AB_TEST_DYNAMIC_POSITIONER
    )

    @Test
    fun withoutTheExperimentTheBootstrapNamesTheVariant() {
        // The value is padded with spaces and in lower case, yet Variant.B is expected. The
        // variant name must therefore be matched after trimming and without regard to case.
        bootstrap(BootstrapFeatureWrapper(BootstrapFeature.AB_TEST_DYNAMIC_POSITIONER.bootstrapKey, true, " b "))

        assertEquals(Variant.B, variant())
    }

    @Test
    fun anUnknownOrMissingBootstrapVariantFallsBackToAAndErrorsAreReportedOnlyWhenSwitchedOn() {
        // With no bootstrap features set, the result is A and nothing is logged, because error
        // reporting has not been switched on.
        assertEquals(Variant.A, variant())
        assertTrue("error reporting is off", errors.isEmpty())

        bootstrap(
            BootstrapFeatureWrapper(BootstrapFeature.AB_TEST_DYNAMIC_POSITIONER.bootstrapKey, true, "Z"),
            BootstrapFeatureWrapper(BootstrapFeature.ABACUS_ENABLE_ERROR_REPORTING.bootstrapKey, true)
        )
        // An unrecognized name, Z, also falls back to A. Now that the reporting feature is on,
        // exactly one error is logged, and it must contain the experiment id.
        assertEquals(Variant.A, variant())
        assertTrue(errors.single(), errors.single().contains("experimentId=_7c1f2c"))
    }
}
