/*
 * Handles two requests for one purchase. submitOnMyWay sends an on-my-way request for
 * details.orderNo and reports true or false through onMyWayLiveEvent. getStoreData loads the store
 * identified by the purchase's division, store number and banner into storeLiveData. Both wrap
 * their work in runCatching, so a thrown exception becomes a false event or a null store instead
 * of a crash.
 */
package com.taltelin.mobile.checkin.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkin.OnMyWayScenarios
import com.taltelin.mobile.checkin.network.CheckInApi
import com.taltelin.mobile.checkin.network.OnMyWayRequest
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.store.model.TaltelinStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnMyWayViewModel @Inject constructor(
    private val repo: MyPurchasesRepository,
    private val api: CheckInApi,
    private val prefs: CheckInPreferences
) : ViewModel() {
    /**
     * Receives true only after a successful response. It receives false for an HTTP error status
     * or for a thrown exception.
     */
    val onMyWayLiveEvent = MutableLiveData<Boolean>()
    val storeLiveData = MutableLiveData<TaltelinStore>()
    /**
     * Must be assigned before either method runs. Both read it inside runCatching, so an unset
     * value surfaces as a failure.
     */
    lateinit var details: PurchaseDetails
    internal fun submitOnMyWay(errorMessage: String) = viewModelScope.launch(Dispatchers.IO) {
        // Stays empty when the request could not be built.
        var url = ""
        runCatching {
            val requestCall = api.onMyWay(OnMyWayRequest(details.orderNo))
            url = requestCall.request().url.toString()
            requestCall.execute()
        }.onSuccess { response ->
            OnMyWayScenarios.onMyWaySubmit()
            if (response.isSuccessful) {
                onMyWayLiveEvent.postValue(true)
                // The order is saved as on-my-way only after the server accepts the request.
                prefs.setOnMyWay(details.orderNo)
            } else {
                OnMyWayScenarios.errorOnSubmit(
                    errorMessage = errorMessage,
                    url = url,
                    code = response.code().toString()
                )
                onMyWayLiveEvent.postValue(false)
            }
        }.onFailure {
            // No HTTP response exists here, so the code is the literal "N/A". url is still empty
            // if the exception happened before the request was built.
            OnMyWayScenarios.errorOnSubmit(
                errorMessage = errorMessage,
                url = url,
                code = "N/A"
            )
            onMyWayLiveEvent.postValue(false)
        }
    }

    fun getStoreData() {
        // No dispatcher is given, so this runs on viewModelScope's default main dispatcher rather
        // than IO.
        viewModelScope.launch {
            runCatching {
                repo.getStoreDetails(details.divisionNumber, details.storeNumber, details.banner)
            }.onSuccess {
                storeLiveData.postValue(it)
            }.onFailure {
                // Observers receive null on any failure, so they must handle a missing store.
                storeLiveData.postValue(null)
            }
        }
    }
}
