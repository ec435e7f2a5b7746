/*
 * Hands the scanned bag to a self-checkout lane and reports each attempt through transferState.
 * transferTo sets Loading, builds the session request in viewModelScope, then posts it to the
 * point of sale under the lane id. A missing session, a refused call or a network failure each end
 * as Error; success ends as Content holding the session id. estimatedTotal sums the bag's line
 * prices in US currency format, so lines of 2 × 1.50 and 1 × 3.00 show "$6.00".
 */
package com.taltelin.mobile.esbg.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.esbg.builders.SbgSessionBuilder
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.service.SbgPosApi
import com.taltelin.mobile.esbg.service.SbgPosErrors
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Handing the bag over to a self-checkout lane, found by the code on the lane's screen.
 */
class SbgTransferToScoViewModel @Inject constructor(
    sbgBagManager: SbgBagManager,
    private val sbgSessionBuilder: SbgSessionBuilder,
    private val sbgPosApi: SbgPosApi
) : ViewModel() {

    /**
     * The bag's running total, as the lane will start from it.
     */
    val estimatedTotal: LiveData<String> = Transformations.map(sbgBagManager.bagItems) { items ->
        NumberFormat.getCurrencyInstance(Locale.US).format(items.sumOf { it.linePrice })
    }

    private val _transferState = MutableLiveData<Lce<String>>()

    /**
     * The hand-over: loading, then the session id the lane took, or why it failed.
     */
    val transferState: LiveData<Lce<String>> = _transferState

    fun transferTo(laneId: String) {
        // Set before the coroutine starts, so the screen shows loading while the session is still
        // being built.
        _transferState.value = Loading
        viewModelScope.launch {
            val session = sbgSessionBuilder.buildSessionRequest()
            // A null session means no store is chosen, so no call reaches the lane.
            if (session == null) {
                _transferState.value = Error(ApplicationException(NO_STORE))
                return@launch
            }
            _transferState.value = try {
                val response = sbgPosApi.transferToLane(session.sessionId, laneId, session)
                // Success depends only on the HTTP status, since the lane answers with no body to
                // read.
                if (response.isSuccessful) {
                    Content(session.sessionId)
                } else {
                    Error(SbgPosErrors.toException(response))
                }
            } catch (e: IOException) {
                Error(ApplicationException("Network error while sending the bag", e, null))
            }
        }
    }

    companion object {
        private const val NO_STORE = "No store is chosen for Scan, Bag, Go"
    }
}
