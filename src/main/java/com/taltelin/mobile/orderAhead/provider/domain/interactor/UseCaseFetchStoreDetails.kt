/*
 * Loads details for a store and, on success, makes that store the current one in
 * OrderAheadComponent and records the signed-in customer there. The store comes from the component
 * when it was selected in order ahead, otherwise from the Params modality. saveCustomer compares
 * the converted profile with the last customer held by OrderAheadPreferenceManager. When the two
 * differ, it clears the preferences and deletes all cart products before setting the new customer.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

class UseCaseFetchStoreDetails @Inject constructor(
    private val storeRepository: StoreRepository,
    private val cartProductRepository: CartProductRepository,
    private val customerProfileRepository: CustomerProfileRepository,
    private var userManagerComponent: TaltelinUserManagerComponent,
    private val preferenceManager: OrderAheadPreferenceManager,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<OrderAheadStoreModel, UseCaseFetchStoreDetails.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): OrderAheadStoreModel {
        return OrderAheadStoreModel()
    }

    override suspend fun createCall(params: Params): OrderAheadStoreModel {
        // This runs on every call, before the store is known, so department group time slots from
        // an earlier store are not kept.
        component.setDepartmentGroupTimeSlots(emptyList())
        // Only the number of the chosen store is used, to look up fresh details.
        val currentStore = if (component.isStoreSelectedFromOrderAhead()) {
            component.getCurrentStore()
        } else {
            dataMapper.convert(params.modality)
        }

        return storeRepository.getStoreDetails(currentStore.number).apply {
            // On any other status the model is returned, but the current store and customer are
            // left unchanged.
            if (status == BaseModel.Status.SUCCESS) {
                component.setCurrentStore(this)
                saveCustomer()
            }
        }
    }

    /**
     * Does nothing for unauthenticated users, or when there is no active profile or it has no
     * customerProfile.
     */
    private suspend fun saveCustomer() {
        if (userManagerComponent.isAuthenticated()) {
            val activeProfile = customerProfileRepository.getActiveProfile()
            activeProfile?.customerProfile?.let {
                val customerProfileId = customerProfileRepository.getProfileId()
                dataMapper.convert(it, customerProfileId).run {
                    val lastCustomer = preferenceManager.getLastCustomer()
                    // With no saved last customer nothing is cleared. With last id A and new id B,
                    // preferences and cart are wiped and then B is set. With the same id, both are
                    // kept.
                    if (lastCustomer != null && lastCustomer.id != this.id) {
                        preferenceManager.clearPref()
                        cartProductRepository.deleteAll()
                    }
                    component.setCustomer(this)
                }
            }
        }
    }

    override suspend fun getModelClass(): Class<OrderAheadStoreModel> {
        return OrderAheadStoreModel::class.java
    }

    /**
     * Always true, so every run goes through createCall.
     */
    override fun shouldFetch(): Boolean {
        return true
    }

    data class Params(val modality: Modality)
}
