/*
 * Checks how Coordinator assigns and keeps A/B test variants, with an in-memory map standing in
 * for the remote experiment system. A variant chosen through one Coordinator is persisted, so new
 * Coordinator instances and AbacusHelper see the same assignment when built from the same context,
 * environment and tenant. AbacusHelper reports that assignment as analytics metadata. Running
 * experiments, and ended ones with a winner, give a variant when they list no banners or include
 * this tenant. Ended experiments without a winner, not-started ones and ones for another tenant
 * give null. cleanupExperiments drops stored assignments whose experiments the remote lookup no
 * longer finds.
 */
package com.taltelin.mobile.abacus

import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.configuration.ToggleSystem
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoordinatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val errors = mutableListOf<Throwable>()
    /**
     * Collects logged errors; debug and warning output is discarded.
     */
    private val logger = object : Logger {
        override fun debug(message: String, metadata: Map<String, String>) = Unit
        override fun warning(message: String, metadata: Map<String, String>) = Unit
        override fun error(tr: Throwable, metadata: Map<String, String>) { errors += tr }
    }
    /**
     * Tenant "banner" is what experiments' banner lists are matched against; the "BANNER" case
     * below shows the match ignores letter case.
     */
    private val configuration = CoordinatorConfiguration(context, logger, Environment.TEST, "banner")

    /** The remote experiments; a missing id throws, as the remote system does. */
    private val remote = mutableMapOf<String, Experiment>()
    private val toggleSystem = object : ToggleSystem {
        override fun getExperiment(id: String) = remote[id] ?: throw ExperimentDoesNotExistException(id)
        // Status queries filter the same map, so experiments added or removed in a test are seen
        // by both calls.
        override fun getExperimentsByStatuses(statuses: List<ExperimentStatus>) =
            remote.values.filter { it.status in statuses }
    }

    /**
     * Every experiment offers variants A, B and C and gets an origin of "origin-" plus its id,
     * which the analytics check expects.
     */
    private fun experiment(id: String, status: ExperimentStatus, banners: List<String> = emptyList(), winner: Variant? = null) =
        Experiment(id, "origin-$id", status, banners, winner, listOf(Variant.A, Variant.B, Variant.C))

    @Test
    fun aUserKeepsTheVariantFirstChosenAndAnalyticsReportsIt() {
        remote["run"] = experiment("run", ExperimentStatus.RUNNING)

        val first = Coordinator(configuration, toggleSystem).getVariant("run")!!
        // Each new Coordinator must return the stored variant rather than choosing again.
        repeat(3) { assertEquals(first, Coordinator(configuration, toggleSystem).getVariant("run")) }

        val reported = AbacusHelper(context, Environment.TEST, "banner").analyticsMetadataV2().single()
        assertEquals(AnalyticsObject.ABTest(testOrigin = "origin-run", testId = "run", testVersion = first.name), reported)
    }

    @Test
    fun onlyRunningOrWonExperimentsOfThisTenantGiveAVariant() {
        remote["ended"] = experiment("ended", ExperimentStatus.ENDED, winner = Variant.C)
        remote["endedNoWinner"] = experiment("endedNoWinner", ExperimentStatus.ENDED)
        remote["notStarted"] = experiment("notStarted", ExperimentStatus.NOT_STARTED)
        // A banner list naming only another tenant excludes this one even while the experiment
        // runs.
        remote["otherTenant"] = experiment("otherTenant", ExperimentStatus.RUNNING, banners = listOf("other"))
        remote["thisTenant"] = experiment("thisTenant", ExperimentStatus.ENDED, banners = listOf("BANNER"), winner = Variant.B)
        val coordinator = Coordinator(configuration, toggleSystem)

        assertEquals(Variant.C, coordinator.getVariant("ended"))
        assertEquals(Variant.B, coordinator.getVariant("thisTenant"))
        assertNull(coordinator.getVariant("endedNoWinner"))
        assertNull(coordinator.getVariant("notStarted"))
        assertNull(coordinator.getVariant("otherTenant"))
    }

    @Test
    fun cleanupForgetsOnlyExperimentsTheRemoteSystemNoLongerHas() {
        remote["kept"] = experiment("kept", ExperimentStatus.RUNNING)
        remote["gone"] = experiment("gone", ExperimentStatus.RUNNING)
        val coordinator = Coordinator(configuration, toggleSystem)
        coordinator.getVariant("kept")
        coordinator.getVariant("gone")
        remote.remove("gone")

        coordinator.cleanupExperiments()

        // Only the assignment whose experiment still exists is reported; the removed one's lookup
        // throws, and cleanup forgets it.
        assertEquals(listOf("kept"), AbacusHelper(context, Environment.TEST, "banner").analyticsMetadataV2().map { it.testId })
        assertTrue("a different environment has its own assignments",
            AbacusHelper(context, Environment.STAGE, "banner").analyticsMetadataV2().isEmpty())
    }
}
