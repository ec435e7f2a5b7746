/*
 * Signs out by telling every injected AuthenticationChangeAction that authentication is now false,
 * inside viewModelScope, and reports progress through two read-only LiveData values.
 */
package com.taltelin.mobile.authentication.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignOutViewModel @Inject constructor(
    private val authenticationChangeActions: Set<@JvmSuppressWildcards AuthenticationChangeAction>
) : ViewModel() {

    private val showLoadingProgressBar = MutableLiveData<Boolean>()
    val showLoadingProgressBarLiveData: LiveData<Boolean>
        get() = showLoadingProgressBar

    private val finishResult = SingleLiveEvent<Boolean>()
    val finishResultLiveData: LiveData<Boolean>
        get() = finishResult

    /**
     * Actions run in set order; if one throws, neither later value is posted. Finish is posted
     * before loading false, so its delivery comes first on the main thread.
     */
    fun signOut(): Job = viewModelScope.launch {
        showLoadingProgressBar.postValue(true)
        authenticationChangeActions.forEach { action ->
            action.onAuthenticationChanged(false)
        }

        finishResult.postValue(true)
        showLoadingProgressBar.postValue(false)
    }
}
