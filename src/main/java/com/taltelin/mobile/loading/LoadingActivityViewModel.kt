/*
 * Drives the loading screen: it runs the bootstrap request, syncs modalities for signed-in users
 * and identifies the customer to Dynatrace. startBootstrap posts the repository result into
 * bootstrapResponse, and observers read it through response. Each method launches its own
 * coroutine in viewModelScope, so these calls can overlap and are cancelled when the view model is
 * cleared.
 */
package com.taltelin.mobile.loading

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dynatrace.android.agent.Dynatrace
import com.taltelin.mobile.bootstrap.BootstrapResult
import com.taltelin.mobile.bootstrap.BootstrapServiceRepository
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Loading page view model class.
 */
class LoadingActivityViewModel @Inject constructor(
    private val repository: BootstrapServiceRepository,
    private val userModalityManager: UserModalityManager,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val customerProfileService: CustomerProfileService
) : ViewModel() {

    /**
     * Bootstrap response from the repository.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val bootstrapResponse: MutableLiveData<BootstrapResult> =
        MutableLiveData()

    /**
     * This exposes bootstrapResponse as read-only LiveData, so observers cannot post values
     * themselves.
     */
    val response: LiveData<BootstrapResult>
        get() = bootstrapResponse

    /**
     * Kick off the bootstrap call with the cached data.
     */
    fun startBootstrap(cache: BootstrapFeatureCache) {
        viewModelScope.launch {
            // postValue works from any thread. If several results are posted before the main
            // thread dispatches them, observers receive only the latest. The store id is null when
            // there is no active modality.
            bootstrapResponse.postValue(
                repository.getBootstrapResponse(
                    cache,
                    userModalityManager.getActiveModality()?.storeId
                )
            )
        }
    }

    /**
     * Tells UserModalityManager to sync with backend.
     * No Op for not authenticated sessions.
     */
    fun syncModalities() = viewModelScope.launch {
        // Unauthenticated sessions skip the fetch completely.
        if (userManagerComponent.isAuthenticated()) {
            userModalityManager.fetchModalities()
        }
    }

    /**
     * Fetches the customer profile and identifies the user to Dynatrace by e-mail address.
     */
    fun getCustomerProfile() = viewModelScope.launch {
        // Only a Success result reaches Dynatrace. Any other result type, or a null from either
        // step of the let chain, leaves the user unidentified without an error.
        val response = customerProfileService.getCustomerProfile()
        (response as? CustomerProfileService.GetCustomerProfileResult.Success)
            ?.let { profile -> profile.customerProfile.emailAddress }
            ?.let { email -> Dynatrace.identifyUser(email) }
    }
}
