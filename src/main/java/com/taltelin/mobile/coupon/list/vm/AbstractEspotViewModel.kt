/*
 * Loads the espots for the active modality's division and store and records impression and click
 * telemetry for them. A shown espot's start time goes into visibleEspots, and its end records the
 * elapsed time; all reads and writes of that map run under visibleEspotLock. setScope must be
 * called before any recording method, because each scenario reads scope.
 */
package com.taltelin.mobile.coupon.list.vm

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.coupon.analytics.scenario.EspotClickDomainScenario
import com.taltelin.mobile.coupon.analytics.scenario.MakeAGoodImpressionDomainScenario
import com.taltelin.mobile.coupon.espot.repo.CouponEspotRepository
import com.taltelin.mobile.coupon.espot.repo.model.CouponEspotScope
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.util.time.DateTimeUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/**
 * A base espot view model that retrieves espots and records their impressions.
 */
abstract class AbstractEspotViewModel : ViewModel() {
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val couponEspotRepository: CouponEspotRepository
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val userModalityManager: UserModalityManager
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val telemeter: Telemeter

    /**
     * Reading this before setScope throws UninitializedPropertyAccessException.
     */
    internal lateinit var scope: AnalyticsScopeWithEspots

    /**
     * The page the espots are shown on, for their analytics; set before they are loaded.
     */
    fun setScope(scope: AnalyticsScopeWithEspots) {
        this.scope = scope
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val espotScope: CouponEspotScope

    /**
     * Start time in milliseconds of each espot currently counted as visible, keyed by Espot
     * equality.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val visibleEspots = mutableMapOf<Espot, Long>()

    private val visibleEspotLock = Any()

    /**
     * Recomputed on every read; with no active modality it is emptyFlow, and associateBy keeps the
     * last espot when two share a position.
     */
    val espots: Flow<Map<Int, Espot>>
        get() = userModalityManager.activeModality?.let { modality ->
            couponEspotRepository.getCouponEspots(espotScope, modality.divisionNumber, modality.storeNumber)
                .map { espots ->
                    espots.associateBy(Espot::position)
                }
        } ?: emptyFlow()

    private fun recordStart(espot: Espot) {
        // Overwrites any earlier start time, so a second call for a visible espot restarts its
        // duration.
        visibleEspots[espot] = DateTimeUtil.getCurrentTimeInMillis()
        telemeter.record(
            MakeAGoodImpressionDomainScenario(
                scope = scope,
                espot = espot
            )
        )
    }

    private fun recordEnd(espot: Espot, startTime: Long) {
        val endTime = DateTimeUtil.getCurrentTimeInMillis()
        // Duration is the difference of the two clock readings, e.g. start 1000 and end 4500 give
        // 3500 ms.
        telemeter.record(
            MakeAGoodImpressionDomainScenario(
                scope = scope,
                espot = espot,
                blockViewDuration = endTime - startTime
            )
        )
    }

    fun espotVisible(espot: Espot) {
        synchronized(visibleEspotLock) {
            recordStart(espot)
        }
    }

    fun espotGone(espot: Espot): Unit? =
        synchronized(visibleEspotLock) {
            // An espot not in the map yields null and records nothing.
            visibleEspots.remove(espot)?.let { startTime ->
                recordEnd(espot, startTime)
            }
        }

    fun espotClicked(espot: Espot) {
        telemeter.record(
            EspotClickDomainScenario(
                scope = scope,
                espot = espot
            )
        )
    }

    fun hideAllEspots() {
        synchronized(visibleEspotLock) {
            // Entries stay in the map, so showAllEspots can restart the same espots later.
            visibleEspots.forEach { (espot, startTime) ->
                recordEnd(espot, startTime)
            }
        }
    }

    fun showAllEspots() {
        synchronized(visibleEspotLock) {
            // Each kept espot gets a new start time and a fresh impression.
            visibleEspots.keys.forEach { espot ->
                recordStart(espot)
            }
        }
    }
}
