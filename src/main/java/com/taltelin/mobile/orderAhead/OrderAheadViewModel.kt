package com.taltelin.mobile.orderAhead

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchStoreDetails
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import javax.inject.Inject

/**
 * State shared by the order-ahead screens of [OrderAheadActivity]: the store ordered from (the
 * one picked in the order-ahead store list, else the store of the customer's modality).
 */
class OrderAheadViewModel @Inject constructor(
    private val userModalityManager: UserModalityManager,
    private val useCaseFetchStoreDetails: UseCaseFetchStoreDetails
) : ViewModel() {

    private val storeRequest = MutableLiveData<Modality>()

    /**
     * The store's details: a LOADING model, then the loaded (or ERROR) model.
     */
    val store: LiveData<OrderAheadStoreModel> = storeRequest.switchMap {
        useCaseFetchStoreDetails.execute(UseCaseFetchStoreDetails.Params(it))
    }

    /**
     * Loads the store again. Returns false when the customer has no active modality, so there is
     * no store to order from.
     */
    fun loadStore(): Boolean {
        val modality = userModalityManager.getActiveModality() ?: return false
        storeRequest.value = modality
        return true
    }
}
