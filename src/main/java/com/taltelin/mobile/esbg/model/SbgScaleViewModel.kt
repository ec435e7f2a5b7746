package com.taltelin.mobile.esbg.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Weighing the bag's produce at a store scale: the scale prices each item sold by weight and the
 * bag takes the weighed prices.
 */
class SbgScaleViewModel @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val sbgSessionBuilder: SbgSessionBuilder,
    private val sbgPosApi: SbgPosApi
) : ViewModel() {

    private val _weighState = MutableLiveData<Lce<Int>>()

    /**
     * The weighing: loading, then the number of items weighed, or why it failed.
     */
    val weighState: LiveData<Lce<Int>> = _weighState

    /**
     * Weighs at scale [scaleId]; [product], when given and not bagged yet, goes into the bag first
     * so it is weighed with the rest.
     */
    fun weigh(scaleId: String, product: SbgEnrichedProduct?) {
        _weighState.value = Loading
        viewModelScope.launch {
            if (product != null && product.quantityInBag == 0) {
                sbgBagManager.updateQuantity(product, 1)
            }
            val session = sbgSessionBuilder.buildSessionRequest()
            if (session == null) {
                _weighState.value = Error(ApplicationException(NO_STORE))
                return@launch
            }
            _weighState.value = try {
                val response = sbgPosApi.weighAtScale(session.sessionId, scaleId, session)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    body.items.forEach { sbgBagManager.setWeighed(it.upc, it.price) }
                    Content(body.items.size)
                } else {
                    Error(SbgPosErrors.toException(response))
                }
            } catch (e: IOException) {
                Error(ApplicationException("Network error while weighing", e, null))
            }
        }
    }

    companion object {
        private const val NO_STORE = "No store is chosen for Scan, Bag, Go"
    }
}
